/* Stand-in for the InMobi ads SDK (not rebuilt): lets the project's code run; callbacks come later on the main looper. */
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.sdk.InMobiSdk;

public class InMobiNative {

	public interface NativeAdListener {
		void onAdLoadSucceeded(InMobiNative ad);

		void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

		void onAdFullScreenDismissed(InMobiNative ad);

		void onAdFullScreenWillDisplay(InMobiNative ad);

		void onAdFullScreenDisplayed(InMobiNative ad);

		void onUserWillLeaveApplication(InMobiNative ad);

		void onAdImpressed(InMobiNative ad);

		void onAdClicked(InMobiNative ad);

		void onMediaPlaybackComplete(InMobiNative ad);

		void onAdStatusChanged(InMobiNative ad);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final NativeAdListener mListener;
	private boolean mReady;
	private boolean mDestroyed;

	/**
	 * The context and placement id are ignored, so no ad is ever requested.
	 */
	public InMobiNative(Context context, long placementId, NativeAdListener listener) {
		mListener = listener;
	}

	public void setDownloaderEnabled(boolean enabled) {
	}

	public void load() {
		post(() -> {
			if (InMobiSdk.isInitialised()) {
				mReady = true;
				mListener.onAdLoadSucceeded(this);
			} else {
				mListener.onAdLoadFailed(this, InMobiAdRequestStatus.notInitialised());
			}
		});
	}

	public boolean isReady() {
		return mReady;
	}

	/** A plain view for the ad when ready, else null; a click on it reports onAdClicked. */
	public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
		if (!mReady) {
			return null;
		}
		// A blank coloured view stands in for the creative InMobi would render, and the impression
		// is reported as soon as the view is made.
		View view = new View(context);
		view.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
		view.setMinimumHeight(200);
		view.setOnClickListener(v -> post(() -> mListener.onAdClicked(this)));
		post(() -> mListener.onAdImpressed(this));
		return view;
	}

	public void destroy() {
		mReady = false;
		mDestroyed = true;
	}

	private void post(final Runnable callback) {
		mHandler.post(() -> {
			if (!mDestroyed) {
				callback.run();
			}
		});
	}
}
