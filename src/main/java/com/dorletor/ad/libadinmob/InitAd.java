/*
 * Starts the InMobi SDK with the key from the app meta-data INMOB_KEY. SDK logging switches to
 * debug only when INMOB_DEBUG is exactly the string true.
 */
package com.dorletor.ad.libadinmob;

import android.util.Log;

import com.inmobi.sdk.InMobiSdk;

import zygame.ipk.general.RUtils;

public class InitAd extends zygame.ipk.ad.InitAd {

	@Override
	public void onInit() {
		Log.i("KengSDK", "Inmob 初始化！");
		String inmob_key = RUtils.getMetaDataKey(RUtils.getContext(),
				"INMOB_KEY");
		InMobiSdk.init(RUtils.getContext(), inmob_key);
		Log.i("KengSDK", "Inmob应用key" + inmob_key);
		if ("true".equals(RUtils.getMetaDataKey(RUtils.getContext(),
				"INMOB_DEBUG"))) {
			InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
		}
	}

}
