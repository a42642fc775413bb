/* Stand-in for the game SDK framework zygame.ipk, which no registry serves: a small working replacement. */
package zygame.ipk.service;

import android.util.Log;

/** Hands a finished rewarded video's reward on; what it was told stays in these counters. */
public class VideoAdService {

	public static int mStarted;
	public static int mRewards;
	public static int mErrors;

	public static void start() {
		mStarted++;
		Log.i("KengSDK", "VideoAdService start");
	}

	public static void reward() {
		mRewards++;
		Log.i("KengSDK", "VideoAdService reward: " + mRewards);
	}

	public static void onError() {
		mErrors++;
		Log.i("KengSDK", "VideoAdService error: " + mErrors);
	}
}
