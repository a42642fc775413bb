/*
 * Static helpers for the agent: toasts, network state, device id, package version and manifest
 * meta-data. Every meta-data lookup goes through getMetaDataKey and so through RUtils, and both
 * version getters share getPackageInfo.
 */
package com.dorletor.agent.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import zygame.ipk.general.RUtils;

public class Utils {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Either the service or the active network can be null, for example with no connection;
		// both cases give false.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isRefusedToURL(Context context) {
		// Only the exact string "true" counts; "TRUE" or a missing key give false.
		return "true".equals(getMetaDataKey(context, "REFUSED_TO_URL"));
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		// Returns 0 when the package info could not be read.
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		// Returns null when the package info could not be read.
		return info == null ? null : info.versionName;
	}

	public static String getChannel(Context context) {
		return getMetaDataKey(context, "UMENG_CHANNEL");
	}

	public static String getInterstitialKey(Context context) {
		return getMetaDataKey(context, "INTERSTITIAL_KEY");
	}

	public static String getBannerKey(Context context) {
		return getMetaDataKey(context, "BANNER_KEY");
	}

	public static String getMetaDataKey(Context context, String name) {
		return RUtils.getMetaDataKey(context, name);
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flag 0 requests no optional sections; a missing package is logged and reported as
			// null.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
