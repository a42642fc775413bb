/*
 * Stand-in for the game's native bridge: in the real game callFunc is native code of the game's
 * library. Here it logs the call and keeps the last one, so a caller can see what reached the game.
 */
package com.dorletor.agent;

import android.util.Log;

public class GameJNI {

	public static String mLastFunc;
	public static String mLastJson;

	public static void callFunc(String func, String json) {
		Log.i("KengSDK", "GameJNI.callFunc " + func + " " + json);
		mLastFunc = func;
		mLastJson = json;
	}
}
