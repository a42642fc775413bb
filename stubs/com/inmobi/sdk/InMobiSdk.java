/* Stand-in for the InMobi ads SDK (not rebuilt): lets the project's code run; callbacks come later on the main looper. */
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {

	public enum LogLevel {
		NONE, ERROR, DEBUG
	}

	public static String mAccountId;
	public static LogLevel mLogLevel = LogLevel.NONE;

	public static void init(Context context, String accountId) {
		mAccountId = accountId;
	}

	public static void setLogLevel(LogLevel level) {
		mLogLevel = level;
	}

	/** Ads load only once init got a non-empty account id. */
	public static boolean isInitialised() {
		return mAccountId != null && !mAccountId.isEmpty();
	}
}
