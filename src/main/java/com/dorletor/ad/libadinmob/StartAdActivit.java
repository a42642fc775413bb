/*
 * Hosts a splash native ad that it loads itself, apart from InmobNativeAd's shared ad. onCreate
 * inflates the layout, starts the load through loadAdData, and wires the close button. StartAd
 * supplies the static listener and ID. The activity finishes and destroys its ad on close, on
 * click, on a failed load, or when the ad is still not ready after the timeout. The handler
 * carries that timeout, so the close, click and failure paths cancel it.
 */
package com.dorletor.ad.libadinmob;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import zygame.ipk.ad.AdListener;
import zygame.ipk.general.RUtils;

public class StartAdActivit extends Activity {

	/**
	 * Owned by this activity and destroyed on each exit path it handles.
	 */
	InMobiNative nativeAd;
	private RelativeLayout relativeLayout;
	private TextView txt;
	private Button button;
	/**
	 * Created with the activity and used only for the timeout, so removeCallbacksAndMessages(null)
	 * cancels just that.
	 */
	private final Handler handler = new Handler();

	public static AdListener listener;
	/**
	 * Placement ID written by StartAd.loadAd; loadAdData reads it when it builds the ad.
	 */
	public static long ID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startad);
		// The load starts before the close button is looked up; onAdLoadSucceeded later makes that
		// button visible.
		loadAdData();
		button = findViewById(R.id.inmob_close);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("KengSDK", "退出广告");
				finish();
				// Cancelling the timeout keeps it from reporting onError after the listener has
				// already been told onDismissed.
				nativeAd.destroy();
				handler.removeCallbacksAndMessages(null);
				listener.onDismissed();

			}
		});

	}

	public void loadAdData() {

		nativeAd = new InMobiNative(this, ID,
				new InMobiNative.NativeAdListener() {
					@Override
					public void onUserWillLeaveApplication(InMobiNative ad) {
						/*
						 * This is called when APP is about to move to the
						 * background.
						 */
						Log.i("KengSDK",
								"Inmob APP准备切换到后台 onUserWillLeaveApplication");
					}

					@Override
					public void onMediaPlaybackComplete(InMobiNative ad) {
						/* PreRoll视频\u2f34广告播放完毕的回调 */
						Log.i("KengSDK",
								"Inmob PreRoll视频\u2f34广告播放完毕的回调 onMediaPlaybackComplete");

					}

					@Override
					public void onAdStatusChanged(InMobiNative ad) {
						/* 下载器;下载进度回调 */
						Log.i("KengSDK",
								"Inmob 下载器\ufa38下载进度回调 onAdStatusChanged");
					}

					@Override
					public void onAdLoadSucceeded(InMobiNative ad) {
						/*
						 * This is called when an Ad load succeeds. Once this
						 * callback is triggered, it is possible to proceed
						 * with populating the content.
						 */
						Log.i("KengSDK", "Inmob 广告拉取成功的回调 onAdLoadSucceeded");
						// The close button appears on any successful load, even if isReady is
						// false and no view gets added.
						button.setVisibility(View.VISIBLE);
						if (nativeAd.isReady()) {
							final RelativeLayout mContainer = getLayout();
							final View primaryView = nativeAd
									.getPrimaryViewOfWidth(
											StartAdActivit.this, mContainer,
											mContainer,
											RUtils.getWindowWidth(StartAdActivit.this));
							mContainer.addView(primaryView);
							listener.onShow();
						}

					}

					// The timeout is cancelled before anything else, so the failure reaches the
					// listener as a single onError with message and status code joined by an
					// underscore.
					@Override
					public void onAdLoadFailed(InMobiNative ad,
							InMobiAdRequestStatus status) {
						/*
						 * This is called when an Ad load fails. Refer to the
						 * InMobiAdRequestStatus.StatusCode error codes to get
						 * the exact reason for the failure.
						 */
						handler.removeCallbacksAndMessages(null);
						finish();
						nativeAd.destroy();
						listener.onError(status.getMessage() + "_"
								+ status.getStatusCode());
						Log.i("KengSDK", "Inmob 广告拉取失败 onAdLoadFailed:"
								+ status.getMessage() + "_"
								+ status.getStatusCode());
					}

					@Override
					public void onAdImpressed(InMobiNative ad) {
						/*
						 * This is called when an impression is registered
						 * successfully for the Ad.
						 */
						Log.i("KengSDK", "Inmob 广告点击上报成功的回调 onAdImpressed");
						// As in InmobNativeAd, an impression is reported as onDataResuest.
						listener.onDataResuest();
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
						listener.onDismissed();
					}

					@Override
					public void onAdClicked(InMobiNative ad) {
						Log.i("KengSDK", "Inmob onAdClicked");
						// A click ends the splash: the listener hears onClick and then
						// onDismissed, after the ad is destroyed and the timeout is cancelled.
						finish();
						nativeAd.destroy();
						handler.removeCallbacksAndMessages(null);
						listener.onClick();
						listener.onDismissed();
					}
				});

		nativeAd.setDownloaderEnabled(true);
		nativeAd.load();

		// Give up on the ad if it is not ready after three seconds
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// An ad that is ready when the timeout fires keeps the activity open until the
				// user closes or clicks it.
				if (!nativeAd.isReady()) {
					finish();
					nativeAd.destroy();
					listener.onError("超时！");
				}
			}
		}, 3000);
	}

	public RelativeLayout getLayout() {
		return findViewById(R.id.ad_view);

	}

}
