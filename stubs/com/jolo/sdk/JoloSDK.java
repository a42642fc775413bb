/*
 * Stand-in for JuLe's (Jolo) sign-in and billing SDK (not rebuilt). Its login, logout and pay screens
 * are started for a result with request codes 102, 109 and 103; nothing answers them by itself.
 */
package com.jolo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class JoloSDK {

	public static void initJoloSDK(Context context, String gameCode) {
	}

	public static void login(Activity activity) {
		activity.startActivityForResult(new Intent("com.jolo.sdk.LOGIN"), 102);
	}

	public static void logout(Activity activity) {
		activity.startActivityForResult(new Intent("com.jolo.sdk.LOGOUT"), 109);
	}

	public static void startPay(Activity activity, String order, String sign) {
		Intent intent = new Intent("com.jolo.sdk.PAY");
		intent.putExtra("order", order);
		intent.putExtra("sign", sign);
		activity.startActivityForResult(intent, 103);
	}

	public static void releaseJoloSDK() {
	}
}
