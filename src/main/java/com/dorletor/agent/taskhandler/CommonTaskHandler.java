/*
 * Keeps the game Activity so that the engine's common tasks, so far only showToast, can show UI on
 * it.
 */
package com.dorletor.agent.taskhandler;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorletor.agent.util.Utils;

import org.json.JSONObject;

/**
 * 通用任务
 */
public class CommonTaskHandler {

	private static CommonTaskHandler mCommonTaskHandler;
	private Activity mActivity;

	public static void init(Context context, Activity activity) {
		mCommonTaskHandler = new CommonTaskHandler(activity);
	}

	public static CommonTaskHandler getInstance() {
		return mCommonTaskHandler;
	}

	private CommonTaskHandler(Activity activity) {
		mActivity = activity;
	}

	public void execCommonTask(String func, JSONObject param) {
		if ("showToast".equals(func)) {
			// optString turns a missing text key into an empty string instead of throwing.
			Utils.showToast(mActivity, param.optString("text"));
		} else {
			Log.i("KengSDK", "unknown common task: " + func);
		}
	}

	public void destroy() {
		// Lets the static singleton stop holding the Activity.
		mActivity = null;
	}
}
