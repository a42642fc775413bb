/*
 * Collects JuLe order fields as strings in one JSONObject, and toJsonOrder serialises it. Each
 * setter writes a fixed key, so a second call overwrites the first and unset fields are absent.
 */
package com.dorletor.libpayJuLe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚乐支付订单
 */
public class Order {

	private final JSONObject mOrder = new JSONObject();

	public void setAmount(String amount) {
		put("amount", amount);
	}

	public void setProductDes(String productDes) {
		put("productDes", productDes);
	}

	public void setProductName(String productName) {
		put("productName", productName);
	}

	public void setGameCode(String gameCode) {
		put("gameCode", gameCode);
	}

	public void setGameName(String gameName) {
		put("gameName", gameName);
	}

	public void setGameOrderid(String gameOrderid) {
		put("gameOrderid", gameOrderid);
	}

	public void setNotifyUrl(String notifyUrl) {
		put("notifyUrl", notifyUrl);
	}

	public void setProductID(String productID) {
		put("productID", productID);
	}

	public void setSession(String session) {
		put("session", session);
	}

	public void setUsercode(String usercode) {
		put("usercode", usercode);
	}

	/**
	 * Serialises on each call; the text that is signed and the text that is sent must be the same
	 * string.
	 */
	public String toJsonOrder() {
		return mOrder.toString();
	}

	private void put(String key, String value) {
		try {
			// org.json removes the key when value is null rather than storing it.
			mOrder.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
