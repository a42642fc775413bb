/*
 * Connects the generic Pay interface to the Jolo SDK. onInit starts the SDK with the game code
 * from manifest metadata. pay either starts a login or builds, signs and submits an order, and
 * result handles the activity results that come back. Login data is stored in fields, and isLogin
 * is set from an RSA signature check. pay later reads session and userId from those fields. A
 * verified payment result is reported to the listener with the id saved in _id.
 */
package com.dorletor.libpayJuLe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jolo.sdk.JoloSDK;

import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.general.RUtils;
import zygame.ipk.pay.OnPayListener;
import zygame.ipk.pay.Pay;
import zygame.ipk.pay.PayActivityExtraFeatures;
import zygame.ipk.pay.PayCodeManager;
import zygame.ipk.pay.PayExtraFeatures;
import zygame.ipk.pay.PayOrderIDManager;
import zygame.ipk.pay.manager.PayManager;

public class PaySDK extends Pay implements PayActivityExtraFeatures,
		PayExtraFeatures {
	
	/**
	 * Product id of the latest pay call, kept so that result can pass it to onPostPay when the
	 * asynchronous payment result arrives.
	 */
	private int _id;

	//聚乐支付是用户是否登录
	private boolean isLogin = false;
	//订单信息
	private String order;
	//签名信息
	private String sign;
	//聚乐支付账户信息
	private String account;
	//聚乐支付账户签名信息
	private String accountSign;
	//聚乐支付账户的session
	private String session;
	//聚乐的用户名
	private String userName;
	//聚乐用户ID
	private String userId;
	
	//回调支付结果
	private String resultOrder;
	//回调支付结果签名
	private String resultSign;
	
	
	public PaySDK(Context context, OnPayListener listener) {
		super(context, listener);
	}

	@Override
	protected void onInit() {
		Log.i("KengSDK", "聚乐支付初始化，当前gamecode："+RUtils.getMetaDataKey(mContext, "JULE_CP_GAMECODE"));
		JoloSDK.initJoloSDK(mContext,RUtils.getMetaDataKey(mContext, "JULE_CP_GAMECODE"));
		PayManager.getInstance().setMandatoryPayString("JuLe");
	}

	@Override
	public void pay(int id) {
		Log.i("KengSDK", "聚乐支付开始支付");
		// Stored before the login check, so a call that only triggers a login still replaces the
		// previous id. That call sends no order; a later pay call does, once isLogin is true.
		_id = id;
		//判断用户是否登录
		if(isLogin == false){
			//没有登录则先登录
			login();
		}else{
			Order or = new Order();
			JSONObject object = PayCodeManager.getObjectPayCode("Oppo", id);
			// On a JSONException the setters after the failing key are skipped, and the order is
			// still built and sent.
			try {
				// Amount is read as an integer and sent as its decimal string, so 600 becomes
				// "600".
				or.setAmount(String.valueOf(object.getInt("amount")));
				or.setProductDes(object.getString("desc"));
				or.setProductName(object.getString("productName"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			or.setGameCode(RUtils.getMetaDataKey(mContext, "JULE_CP_GAMECODE"));
			or.setGameName(RUtils.getAppName());
			or.setGameOrderid(String.valueOf(PayOrderIDManager.getOrderID()));
			or.setNotifyUrl("");
			or.setProductID(String.valueOf(id));
			or.setSession(session);
			or.setUsercode(userId);
			
			// The signature covers exactly this JSON string, so the order must not change between
			// toJsonOrder and startPay.
			order = or.toJsonOrder();
			sign = RsaSign.sign(order, RUtils.getMetaDataKey(mContext, "JULE_CP_PRIVATE_KEY_PKCS8"));
			
			Log.i("KengSDK","order = " + order);
			Log.i("KengSDK","session = " + session);
			Log.i("KengSDK","userId = " + userId);
			
			//发起聚乐支付
			JoloSDK.startPay((Activity) RUtils.getContext(), order, sign);
		}
	}

	@Override
	public int getPayChannel() {
		return 0;
	}

	@Override
	public void query(int id) {
	}

	@Override
	public void destroy() {
		JoloSDK.releaseJoloSDK();
	}

	@Override
	public Boolean exit() {
		Log.i("KengSDK", "聚乐支付退出登录");
		JoloSDK.logout((Activity) RUtils.getContext());
		return true;
	}

	@Override
	public Boolean login() {
		Log.i("KengSDK", "聚乐支付登录");
		// Login completes asynchronously, and its outcome arrives in result under request code
		// 102.
		JoloSDK.login((Activity) RUtils.getContext());
		return true;
	}

	@Override
	public Boolean openMoreGame() {
		return false;
	}

	/**
	 * Verifies signature_string against accountSign with the JULE_PUBLICKEY metadata key. A failed
	 * check also clears an earlier successful login.
	 */
	private void doCheckSign() {
		Log.i("KengSDK", "当前聚乐支付公钥="+RUtils.getMetaDataKey(RUtils.getContext(),"JULE_PUBLICKEY"));
		if (RsaSign.doCheck(account, accountSign,RUtils.getMetaDataKey(RUtils.getContext(),"JULE_PUBLICKEY"))) {
			Log.i("KengSDK", "签名校验成功，用户合法");
			// 已登录
			isLogin = true;
		} else {
			Log.i("KengSDK", "签名校验失败，用户不合法");
			isLogin = false;
		}
	}

	@Override
	public void result(int requestCode, int resultCode, Intent data) {
		Log.i("KengSDK", "聚乐支付账号登录和游戏退出回调，输出1："+resultCode+"，输出2："+data);
		
		// A zero result code or a null intent ends handling for every request code; only 103 logs
		// it as a cancelled payment.
		if(resultCode == 0 || data == null){
			if(requestCode == 103){
				Log.i("KengSDK", "取消支付");
			}
			return;
		}
		
		switch (requestCode) {
		// 登陆操作
		case 102: {
			try {

				// These fields stay set even when the check below fails, but pay only reads them
				// while isLogin is true.
				userName = data.getStringExtra("user_name");
				userId = data.getStringExtra("user_id");
				session = data.getStringExtra("user_session");
				
				accountSign = data.getStringExtra("game_signature");
				account = data.getStringExtra("signature_string");

				Log.i("KengSDK","account = " + account);
				Log.i("KengSDK","account_sign = " + accountSign);

				// 验证用户合法性
				doCheckSign();
			} catch (Exception e) {
				Log.i("KengSDK", "抛出异常");
				e.printStackTrace();
			}

			break;
		}
		//登出操作
		case 109:
			// Only result code -1 closes the game; any other logout result just breaks.
			if(resultCode==-1){
				// 登出时关闭游戏
				RUtils.close(mContext);
			}
			break;
		case 103:
			resultOrder = data.getStringExtra("pay_resp_order");// 支付结果
			resultSign = data.getStringExtra("pay_resp_sign");// 用于验证返回结果的合法性
			
			Log.i("KengSDK","resultOrder = " + resultOrder);
			Log.i("KengSDK","resultSign = " + resultSign);

			// The raw response is checked before it is parsed. If the check fails, the listener is
			// not called for this payment.
			if (RsaSign.doCheck(resultOrder, resultSign,RUtils.getMetaDataKey(mContext,"JULE_PUBLICKEY"))) {
				/**
				 * 在进行任何支付的处理之前，都需要验证签名的合法性，
				 * 确保数据的传输没有被篡改，特别是resultOrder中的
				 * resultCode这个字段的值，那代表着支付的结果。
				 */

				ResultOrder result = new ResultOrder(resultOrder);
				
				String joloorderid = result.getJoloOrderID();//聚乐订单号
				String amount = result.getRealAmount();//支付金额
				int resultcode = result.getResultCode();//支付结果码
				String resultmsg = result.getResultMsg();//支付结果信息
				
				Log.i("KengSDK","joloorderid = " + joloorderid);
				Log.i("KengSDK","amount = " + amount);
				Log.i("KengSDK","resultcode = " + resultcode);
				Log.i("KengSDK","resultmsg = " + resultmsg);

				Log.i("KengSDK", "支付结果签名校验成功,金额 = "+amount+"分");

				// Only code 200 counts as success; every other verified code reports failure for
				// _id.
				if(resultcode==200){
					Log.i("KengSDK", "聚乐SDK支付成功"+resultcode);
					mOnPayListener.onPostPay(true, _id);
				}else{
					Log.i("KengSDK", "聚乐SDK支付失败");
					mOnPayListener.onPostPay(false, _id);
				}
			} else {
				Log.i("KengSDK", "支付结果签名校验失败");
			}

			break;
		}
	}

}
