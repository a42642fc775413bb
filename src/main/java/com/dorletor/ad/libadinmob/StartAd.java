/*
 * Launches the splash ad. start reads the INMOB_START_AD_KEY placement, opens StartAdActivit, and
 * passes the listener and placement through that activity's static fields. It returns true without
 * waiting for any load result, and a non-numeric placement throws from parseLong.
 */
package com.dorletor.ad.libadinmob;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import zygame.ipk.ad.AdListener;
import zygame.ipk.ad.StartFullAd;
import zygame.ipk.general.RUtils;

public class StartAd extends StartFullAd {

	@Override
	public Boolean start(AdListener mAdListener) {
		loadAd(mAdListener);
		return true;
	}

	public void loadAd(AdListener mAdListener) {
		long ID = Long.parseLong(RUtils.getMetaDataKey(RUtils.getContext(),
				"INMOB_START_AD_KEY"));
		Log.i("KengSDK", "开屏：初始化InmobAd广告位：" + ID);
		Intent newIntent = new Intent(RUtils.getContext(),
				StartAdActivit.class);
		((Activity)RUtils.getContext()).startActivity(newIntent);
		StartAdActivit.listener = mAdListener;
		StartAdActivit.ID = ID;

	}

}
