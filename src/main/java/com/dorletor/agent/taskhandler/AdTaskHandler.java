/*
 * Builds the ad plug-ins once and routes the engine's ad task names to them. The constructor runs
 * InitAd, picks the interstitial and video classes from manifest meta-data, then starts StartAd.
 * Every plug-in shares one listener that only logs under the KengSDK tag. getInstance returns
 * whatever init last stored, so it is null until init runs.
 */
package com.dorletor.agent.taskhandler;

import android.content.Context;
import android.util.Log;

import com.dorletor.ad.libadinmob.InitAd;
import com.dorletor.ad.libadinmob.InmobAd;
import com.dorletor.ad.libadinmob.InmobNativeAd;
import com.dorletor.ad.libadinmob.StartAd;

import org.json.JSONObject;

import zygame.ipk.ad.Ad;
import zygame.ipk.ad.AdListener;
import zygame.ipk.general.RUtils;

/**
 * 广告任务：创建广告插件并执行游戏的广告任务
 */
public class AdTaskHandler {

	private static AdTaskHandler mAdTaskHandler;
	private Ad mInterstitialAd;
	private Ad mVideoAd;

	/**
	 * Ad events end here as log lines; nothing is passed on to the game.
	 */
	private final AdListener mAdListener = new AdListener() {
		@Override
		public void onShow() {
			Log.i("KengSDK", "ad onShow");
		}

		@Override
		public void onError(String msg) {
			Log.i("KengSDK", "ad onError: " + msg);
		}

		@Override
		public void onDownload() {
			Log.i("KengSDK", "ad onDownload");
		}

		@Override
		public void onDismissed() {
			Log.i("KengSDK", "ad onDismissed");
		}

		@Override
		public void onDataResuest() {
			Log.i("KengSDK", "ad onDataResuest");
		}

		@Override
		public void onClick() {
			Log.i("KengSDK", "ad onClick");
		}

		@Override
		public void onActive() {
			Log.i("KengSDK", "ad onActive");
		}
	};

	public static void init(Context context) {
		mAdTaskHandler = new AdTaskHandler(context);
	}

	public static AdTaskHandler getInstance() {
		return mAdTaskHandler;
	}

	private AdTaskHandler(Context context) {
		new InitAd().onInit();
		// Only the exact value "InmobAd" selects InmobAd; any other value or a missing key gives
		// InmobNativeAd.
		if ("InmobAd".equals(RUtils.getMetaDataKey(context, "INTERSTITIAL_AD"))) {
			mInterstitialAd = new InmobAd(context, mAdListener);
		} else {
			mInterstitialAd = new InmobNativeAd(context, mAdListener);
		}
		// Only "lanmei" selects the Lanmei video, otherwise the InMobi one; both classes are named
		// VideoSDK, hence the full package names.
		if ("lanmei".equals(RUtils.getMetaDataKey(context, "VIDEO_AD"))) {
			mVideoAd = new com.dorletor.ad.libadlanmei.VideoSDK(context, mAdListener);
		} else {
			mVideoAd = new com.dorletor.ad.libadinmob.VideoSDK(context, mAdListener);
		}
		new StartAd().start(mAdListener);
	}

	public void execAdTask(String func, JSONObject param) {
		// param is not read; unknown names are only logged.
		if ("showInterstitial".equals(func)) {
			mInterstitialAd.show();
		} else if ("showVideo".equals(func)) {
			mVideoAd.show();
		} else {
			Log.i("KengSDK", "unknown ad task: " + func);
		}
	}

	public void destroy() {
		mInterstitialAd.destroy();
		mVideoAd.destroy();
	}
}
