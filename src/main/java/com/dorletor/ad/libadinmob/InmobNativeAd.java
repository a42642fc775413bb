/*
 * Keeps one InMobi native ad in a static field and shows it through a full-screen activity chosen
 * by screen orientation. loadAd reads the INMOB_AD_KEY placement, sets loading, and starts a load
 * whose callbacks clear the flag again. show checks that the ad is ready, then starts AdActivity
 * or AdActivityHorizontal, which read nativeAd themselves. It also installs a listener that relays
 * their events back to mAdListener.
 */
package com.dorletor.ad.libadinmob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import zygame.ipk.ad.Ad;
import zygame.ipk.ad.AdListener;
import zygame.ipk.general.RUtils;

public class InmobNativeAd extends Ad {

	public InmobNativeAd(Context context) {
		super(context);
	}

	public InmobNativeAd(Context context, AdListener mAdListener) {
		super(context, mAdListener);
	}

	/**
	 * Static so the host activities can read the ad directly; one field is shared across all
	 * instances.
	 */
	public static InMobiNative nativeAd;
	/**
	 * Static as well: true from the start of loadAd until either the success or the failure
	 * callback runs.
	 */
	private static boolean loading;

	@Override
	protected void onInit() {
		loadAd();
	}

	public void loadAd() {
		long ID = Long.parseLong(RUtils.getMetaDataKey(mContext,
				"INMOB_AD_KEY"));
		Log.i("KengSDK", "初始化InmobAd原生插屏广告位：" + ID);

		// Each loadAd destroys and replaces the static nativeAd. A host activity reading it
		// afterwards gets the new ad, which may not be ready yet.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		loading = true;
		nativeAd = new InMobiNative(mContext, ID, new InMobiNative.NativeAdListener() {
			@Override
			public void onUserWillLeaveApplication(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onUserWillLeaveApplication");
			}

			@Override
			public void onMediaPlaybackComplete(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onMediaPlaybackComplete");
			}

			@Override
			public void onAdStatusChanged(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onAdStatusChanged");
			}

			@Override
			public void onAdLoadSucceeded(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onAdLoadSucceeded");
				loading = false;
			}

			@Override
			public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus s) {
				loading = false;
				// The error text is message, underscore, status code; message M with code C gives
				// "M_C".
				mAdListener.onError(s.getMessage() + "_" + s.getStatusCode());
				Log.i("KengSDK", "Inmob onAdLoadFailed:" + s.getMessage() + "_"
						+ s.getStatusCode());
			}

			@Override
			public void onAdImpressed(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onAdImpressed");
				// An impression is reported as onDataResuest; onShow reaches mAdListener from the
				// host activity once its view is added.
				mAdListener.onDataResuest();
			}

			@Override
			public void onAdFullScreenWillDisplay(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onAdFullScreenWillDisplay");
			}

			@Override
			public void onAdFullScreenDisplayed(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onAdFullScreenDisplayed");
			}

			@Override
			public void onAdFullScreenDismissed(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onAdFullScreenDismissed");
				mAdListener.onDismissed();
			}

			@Override
			public void onAdClicked(InMobiNative ad) {
				Log.i("KengSDK", "Inmob onAdClicked");
				mAdListener.onClick();
			}
		});
		nativeAd.setDownloaderEnabled(true);
		nativeAd.load();

	}

	@Override
	public boolean show() {
		boolean tag = false;
		Log.i("KengSDK", "Inmob 原生插屏广告展示准备：" + nativeAd.isReady());
		if (nativeAd.isReady()) {			
			// Landscape uses AdActivityHorizontal and its own static listener; any other
			// orientation uses AdActivity.
			if (RUtils.getIsLandScape()) {
				// 如果是横屏
				Log.i("KengSDK", "插屏广告横屏方向展示");
				// mContext is cast to Activity to start the host, so this path needs an Activity
				// context; any other context throws ClassCastException.
				Intent newIntent = new Intent(mContext,
						AdActivityHorizontal.class);
				((Activity) mContext).startActivity(newIntent);
				// The relay is assigned after startActivity and replaces whatever listener an
				// earlier show left behind.
				AdActivityHorizontal.mAdListener_hz = new AdListener() {

					@Override
					public void onShow() {
						mAdListener.onShow();
					}

					@Override
					public void onError(String meg) {
						mAdListener.onError(meg);
					}

					@Override
					public void onDownload() {

					}

					@Override
					public void onDismissed() {
						// Loading before forwarding the dismissal lets a later show find a fresh
						// ad; onDownload, onDataResuest and onActive are not relayed.
						loadAd();
						mAdListener.onDismissed();
					}

					@Override
					public void onDataResuest() {

					}

					@Override
					public void onClick() {
						mAdListener.onClick();

					}

					@Override
					public void onActive() {

					}
				};

			} else {
				Log.i("KengSDK", "插屏广告竖屏方向展示");
				Intent newIntent = new Intent(mContext, AdActivity.class);
				((Activity) mContext).startActivity(newIntent);
				AdActivity.mAdListener = new AdListener() {

					@Override
					public void onShow() {
						mAdListener.onShow();
					}

					@Override
					public void onError(String meg) {
						mAdListener.onError(meg);

					}

					@Override
					public void onDownload() {
					}

					@Override
					public void onDismissed() {
						// Same relay as the landscape branch: reload first, then pass the
						// dismissal on.
						loadAd();
						mAdListener.onDismissed();

					}

					@Override
					public void onDataResuest() {

					}

					@Override
					public void onClick() {
						mAdListener.onClick();
					}

					@Override
					public void onActive() {
					}
				};

			}
			// True means a host activity was started, not that a view was shown; that host still
			// finishes at once if it gets no view.
			tag = true;

		} else {
			// When the ad is not ready and none is loading, a fresh load starts; false is returned.
			if (!loading) {
				loadAd();
			}
			tag = false;
		}
		return tag;

	}

	@Override
	public void destroy() {

	}

}
