/*
 * Sets up a rewarded video ad through the InMobi interstitial SDK and exposes it through the
 * VideoAd base class. onInit reads the placement id from the app metadata and builds the ad with a
 * listener. It then starts the first load and calls VideoAdService.start. Of the listener
 * callbacks, only reward completion and load failure reach VideoAdService; the rest just log. show
 * plays the ad when it is ready and always asks for another load. The lifecycle and tickling hooks
 * do nothing.
 */
package com.dorletor.ad.libadinmob;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

import zygame.ipk.ad.AdListener;
import zygame.ipk.ad.VideoAd;
import zygame.ipk.general.RUtils;
import zygame.ipk.service.VideoAdService;
import zygame.ipk.vector.ActivityLifeCycle;

public class VideoSDK extends VideoAd implements ActivityLifeCycle {

	public VideoSDK(Context context) {
		super(context);
	}

	public VideoSDK(Context context, AdListener adListener) {
		super(context, adListener);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void activityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onInit() {
		// A missing or non-numeric INMOB_VIDEO_KEY makes parseLong throw NumberFormatException, so
		// onInit stops before the ad or VideoAdService are set up.
		long placementId = Long.parseLong(RUtils.getMetaDataKey(mContext, "INMOB_VIDEO_KEY"));
		Log.i("KengSDK", "初始化InmobAd广告位：" + placementId);
		ad = new InMobiInterstitial(mContext,placementId, new InMobiInterstitial.InterstitialAdListener2() {

			@Override
			public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial,
					Map<Object, Object> reward) {
				Log.i("KengSDK", "Inmob onAdRewardActionCompleted");
				// This is the only callback that grants the reward; dismissal or display alone
				// does not.
				VideoAdService.reward();
			}

			@Override
			public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
				Log.i("KengSDK", "Inmob onAdWillDisplay");
			}

			@Override
			public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
				Log.i("KengSDK", "Inmob onUserLeftApplication");
			}

			@Override
			public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
				Log.i("KengSDK", "Inmob onAdReceived");
			}

			@Override
			public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
				Log.i("KengSDK", "Inmob onAdLoadSucceeded");
			}

			@Override
			public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial,InMobiAdRequestStatus inMobiAdRequestStatus) {
				Log.i("KengSDK", "Inmob onAdLoadFailed:"+inMobiAdRequestStatus.getStatusCode().name() + "_"+ inMobiAdRequestStatus.getMessage());
				// Only load failures are reported to VideoAdService; a display failure is just
				// logged.
				VideoAdService.onError();
			}

			@Override
			public void onAdInteraction(InMobiInterstitial inMobiInterstitial,
					Map<Object, Object> param) {
				Log.i("KengSDK", "Inmob onAdInteraction");
			}

			@Override
			public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
				Log.i("KengSDK", "Inmob onAdDisplayed");
			}

			@Override
			public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
				Log.i("KengSDK", "Inmob onAdDisplayFailed");
			}

			@Override
			public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
				Log.i("KengSDK", "Inmob onAdDismissed");
			}

		});

		/** 请求视频资源 */
		ad.load();
		// The service is started right after the load is requested, not when onAdLoadSucceeded
		// arrives, so it may run before any ad is ready.
		VideoAdService.start();
	}

	@Override
	public boolean show() {
		Log.i("KengSDK", "Inmob 视频是否准备：" + ad.isReady());
		boolean isReady = false;
		// Loading again right after show queues the next ad, so a later call can find it ready;
		// when not ready, the call returns false and only starts a load.
		if (ad.isReady()) {
			ad.show();
			ad.load();
			isReady = true;
		} else {
			ad.load();
		}
		return isReady;
	}

	@Override
	public void tickling(Object... ret) {
	}

	/**
	 * Assigned only in onInit, so onInit must run before show, which dereferences it.
	 */
	private InMobiInterstitial ad;

}
