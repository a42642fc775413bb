/* Stand-in for the InMobi ads SDK (not rebuilt): lets the project's code run; callbacks come later on the main looper. */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {

	public interface InterstitialAdListener2 {
		void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

		void onAdReceived(InMobiInterstitial ad);

		void onAdLoadSucceeded(InMobiInterstitial ad);

		void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

		void onAdDisplayFailed(InMobiInterstitial ad);

		void onAdWillDisplay(InMobiInterstitial ad);

		void onAdDisplayed(InMobiInterstitial ad);

		void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

		void onAdDismissed(InMobiInterstitial ad);

		void onUserLeftApplication(InMobiInterstitial ad);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final InterstitialAdListener2 mListener;
	private boolean mReady;

	/**
	 * The context and placement id are ignored here, whereas InMobi uses the placement id to
	 * request an ad.
	 */
	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
		mListener = listener;
	}

	/**
	 * Nothing is fetched: success depends only on InMobiSdk having a non-empty account id.
	 */
	public void load() {
		mHandler.post(() -> {
			if (InMobiSdk.isInitialised()) {
				mReady = true;
				mListener.onAdReceived(this);
				mListener.onAdLoadSucceeded(this);
			} else {
				mListener.onAdLoadFailed(this, InMobiAdRequestStatus.notInitialised());
			}
		});
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		final boolean ready = mReady;
		mReady = false;
		mHandler.post(() -> {
			if (ready) {
				mListener.onAdWillDisplay(this);
				mListener.onAdDisplayed(this);
				mListener.onAdRewardActionCompleted(this, new HashMap<Object, Object>());
				mListener.onAdDismissed(this);
			} else {
				mListener.onAdDisplayFailed(this);
			}
		});
	}
}
