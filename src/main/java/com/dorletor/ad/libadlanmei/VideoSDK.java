/*
 * Sets up the VideoSdk video library and exposes rewarded playback through the VideoAd base class.
 * onInit passes the MD_KEY and MD_CHANNEL metadata values to VideoSdk.init, optionally turns on
 * debug mode, registers a readiness listener that only logs, and starts VideoAdService. show
 * checks the SDK's own playable state each time it is called rather than keeping state here.
 */
package com.dorletor.ad.libadlanmei;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lm.listener.OnPlayListenner;
import com.lm.listener.OnReadyListenner;
import com.lm.videosdkshell.VideoSdk;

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
		Log.i("KengSDK", "Lmjoy init:" + RUtils.getMetaDataKey(mContext,"MD_KEY"));
		VideoSdk.init(mContext,RUtils.getMetaDataKey(mContext,"MD_KEY"), RUtils.getMetaDataKey(mContext,"MD_CHANNEL"));
		// Only the exact string "true" turns on debug; a missing key or any other value leaves it
		// off.
		if ("true".equals(RUtils.getMetaDataKey(mContext, "LM_DEBUG"))) {
			VideoSdk.setDebugModel(true);
		}
		
		// Readiness is not stored; show asks VideoSdk.isCanPlay instead.
		VideoSdk.inReady(new OnReadyListenner() {
			@Override
			public void onNotReady(String arg0) {
				Log.e("KengSDK", "Lmjoy not ready:" + arg0);
			}
			@Override
			public void onIsReady() {
				Log.i("KengSDK", "Lmjoy ready!");
			}
		});
		VideoAdService.start();
	}

	@Override
	public boolean show() {
		if (VideoSdk.isCanPlay()) {
			// The orientation comes from RUtils.getIsLandScape at the moment of the call.
			VideoSdk.playStimulateVideo(RUtils.getIsLandScape(), new OnPlayListenner() {
				private static final long serialVersionUID = 1L;
				@Override
				public void onVideoDetailClose() {
					Log.i("KengSDK", "onVideoDetailClose");
				}
				// The reward is granted only when playback finishes; close, failure and download
				// callbacks just log.
				@Override
				public void onPlayFinish() {
					// 视频播放完毕回调
			    	VideoAdService.reward();
				}
				@Override
				public void onPlayFail(String mess) {
					// 视频播放失败回调
					Log.i("KengSDK", "onPlayFail");
				}
				@Override
				public void onDownloadAction() {
					// 视频下载安装提醒回调
					Log.i("KengSDK", "onDownloadAction");
				}
			});
			// True means playback was started, not that the reward was earned; false is returned
			// without requesting any new video.
			return true;
		}
		return false;
	}

	@Override
	public void tickling(Object... ret) {
	}

}
