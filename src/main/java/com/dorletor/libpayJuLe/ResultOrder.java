/*
 * Read-only view of a JuLe pay answer. Malformed JSON becomes an empty object, so the getters
 * return defaults instead of throwing.
 */
package com.dorletor.libpayJuLe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚乐支付结果
 */
public class ResultOrder {

	private JSONObject mResult;

	public ResultOrder(String json) {
		try {
			mResult = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			mResult = new JSONObject();
		}
	}

	public String getJoloOrderID() {
		return mResult.optString("joloOrderID");
	}

	public String getRealAmount() {
		return mResult.optString("realAmount");
	}

	public int getResultCode() {
		// Returns 0 when resultCode is missing or not numeric.
		return mResult.optInt("resultCode");
	}

	public String getResultMsg() {
		return mResult.optString("resultMsg");
	}
}
