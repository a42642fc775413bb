/*
 * Adapts an InMobi interstitial to the zygame Ad framework. onInit starts the SDK, builds the
 * interstitial for the INMOB_AD_KEY placement, and loads it. The SDK callbacks are then relayed to
 * mAdListener. show displays the ad only when the interstitial reports ready, and it starts
 * another load in both branches.
 */
package com.dorletor.ad.libadinmob;

import android.content.Context;
import android.util.Log;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

import zygame.ipk.ad.Ad;
import zygame.ipk.ad.AdListener;
import zygame.ipk.general.RUtils;

public class InmobAd extends Ad {

	public InmobAd(Context context) {
		super(context);
	}

	public InmobAd(Context context, AdListener mAdListener) {
		super(context, mAdListener);
	}

	private InMobiInterstitial interstitial;
	private Boolean isShow = false;

	@Override
	protected void onInit() {
		Log.i("KengSDK", "InmobAd广告初始化");
		InMobiSdk.init(mContext, RUtils.getMetaDataKey(mContext, "INMOB_KEY"));
		if ("true".equals(RUtils.getMetaDataKey(mContext, "INMOB_DEBUG"))) {
			InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
		}
		// parseLong throws NumberFormatException when the meta-data value is null or not a whole
		// number, which ends onInit before the interstitial is built.
		long ID = Long.parseLong(RUtils.getMetaDataKey(mContext, "INMOB_AD_KEY"));
		Log.i("KengSDK", "初始化InmobAd广告位：" + ID);

		interstitial = new InMobiInterstitial(mContext, ID, new InMobiInterstitial.InterstitialAdListener2() {

			@Override
			public void onUserLeftApplication(InMobiInterstitial arg0) {
				Log.i("KengSDK", "Inmob onUserLeftApplication");
			}

			@Override
			public void onAdWillDisplay(InMobiInterstitial arg0) {
				Log.i("KengSDK", "Inmob onAdWillDisplay");
			}

			@Override
			public void onAdRewardActionCompleted(InMobiInterstitial arg0,
					Map<Object, Object> arg1) {
				Log.i("KengSDK", "Inmob onAdRewardActionCompleted");

			}

			@Override
			public void onAdReceived(InMobiInterstitial arg0) {
				Log.i("KengSDK", "Inmob onAdReceived");

			}

			@Override
			public void onAdLoadSucceeded(InMobiInterstitial arg0) {
				Log.i("KengSDK", "Inmob onAdLoadSucceeded");
				// A finished load is reported as onDataResuest; onShow comes later, from
				// onAdDisplayed.
				mAdListener.onDataResuest();

			}

			@Override
			public void onAdLoadFailed(InMobiInterstitial arg0,
					InMobiAdRequestStatus arg1) {
				Log.i("KengSDK",
						"Inmob onAdLoadFailed:" + arg1.getStatusCode().name()
								+ "_" + arg1.getMessage());
				// The error text is the status code name, an underscore, then the message; code C
				// with message M gives "Inmob onAdLoadFailed:C_M".
				mAdListener.onError("Inmob onAdLoadFailed:"
						+ arg1.getStatusCode().name() + "_" + arg1.getMessage());
			}

			@Override
			public void onAdInteraction(InMobiInterstitial arg0,
					Map<Object, Object> arg1) {
				Log.i("KengSDK", "Inmob onAdInteraction");
				// The framework receives an ad interaction as a click.
				mAdListener.onClick();

			}

			@Override
			public void onAdDisplayed(InMobiInterstitial arg0) {
				Log.i("KengSDK", "Inmob onAdDisplayed");
				mAdListener.onShow();
			}

			@Override
			public void onAdDisplayFailed(InMobiInterstitial arg0) {
				Log.i("KengSDK", "Inmob onAdDisplayFailed");
				mAdListener.onError("Inmob onAdDisplayFailed");
			}

			@Override
			public void onAdDismissed(InMobiInterstitial arg0) {
				Log.i("KengSDK", "Inmob onAdDismissed");
				mAdListener.onDismissed();
			}

		});
		interstitial.load();

	}

	@Override
	public boolean show() {
		boolean tag = false;
		Log.i("KengSDK", "Inmob是否准备:" + interstitial.isReady());
		// Loading right after show lets a later call find a ready ad; the return value says only
		// whether show was called.
		if (interstitial.isReady()) {
			interstitial.show();
			interstitial.load();
			tag = true;
		} else {
			interstitial.load();
			tag = false;
		}
		return tag;

	}

	@Override
	public void destroy() {

	}

}
