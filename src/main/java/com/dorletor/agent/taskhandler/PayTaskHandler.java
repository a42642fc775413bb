/*
 * Wraps the JuLe PaySDK. The pay, login and exit task names map onto SDK calls, and the SDK's pay
 * outcome returns to the game as a GameJNI payResult call. Activity results must be forwarded
 * through activityResult for the SDK to see its screens' answers.
 */
package com.dorletor.agent.taskhandler;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorletor.agent.GameJNI;
import com.dorletor.libpayJuLe.PaySDK;

import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.pay.OnPayListener;

/**
 * 支付任务：持有聚乐支付插件，把校验过的支付结果交给游戏
 */
public class PayTaskHandler {

	private static PayTaskHandler mPayTaskHandler;
	private PaySDK mPaySDK;

	public static void init(Context context) {
		mPayTaskHandler = new PayTaskHandler(context);
	}

	public static PayTaskHandler getInstance() {
		return mPayTaskHandler;
	}

	private PayTaskHandler(Context context) {
		mPaySDK = new PaySDK(context, new OnPayListener() {
			@Override
			public void onPostPay(boolean success, int id) {
				// The JSON is built by hand: id 3 with success true gives {"id":3,"result":true}.
				GameJNI.callFunc("payResult", "{\"id\":" + id + ",\"result\":" + success + "}");
			}
		});
	}

	public void execPayTask(String func, JSONObject param) throws JSONException {
		if ("pay".equals(func)) {
			// getInt throws JSONException for a missing or non-numeric id, and it propagates to
			// the caller.
			mPaySDK.pay(param.getInt("id"));
		} else if ("login".equals(func)) {
			mPaySDK.login();
		} else if ("exit".equals(func)) {
			mPaySDK.exit();
		} else {
			Log.i("KengSDK", "unknown pay task: " + func);
		}
	}

	public void activityResult(int requestCode, int resultCode, Intent data) {
		mPaySDK.result(requestCode, resultCode, data);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		mPaySDK.destroy();
	}
}
