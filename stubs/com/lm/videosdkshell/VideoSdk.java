/* Stand-in for the Lanmei video SDK (not rebuilt): lets the project's code run; callbacks come later on the main looper. */
package com.lm.videosdkshell;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lm.listener.OnPlayListenner;
import com.lm.listener.OnReadyListenner;

public class VideoSdk {

	private static final Handler mHandler = new Handler(Looper.getMainLooper());
	public static String mKey;

	public static void init(Context context, String key, String channel) {
		mKey = key;
	}

	public static void setDebugModel(boolean debug) {
	}

	public static void inReady(final OnReadyListenner listener) {
		mHandler.post(() -> {
			if (isCanPlay()) {
				listener.onIsReady();
			} else {
				listener.onNotReady("VideoSdk.init got no key");
			}
		});
	}

	public static Boolean isCanPlay() {
		return mKey != null && !mKey.isEmpty();
	}

	/**
	 * No video plays: finish or failure depends only on init having got a non-empty key, and the
	 * orientation flag is ignored.
	 */
	public static void playStimulateVideo(boolean landscape, final OnPlayListenner listener) {
		final boolean canPlay = isCanPlay();
		mHandler.post(() -> {
			if (canPlay) {
				listener.onPlayFinish();
			} else {
				listener.onPlayFail("VideoSdk.init got no key");
			}
		});
	}
}
