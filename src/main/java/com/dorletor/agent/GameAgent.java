/*
 * Bridges string-encoded JSON requests from the game to the task handlers and platform helpers.
 * init creates the single instance once and stores the context in a static field, and the
 * constructor sets up the common, ad and pay handlers. The static methods need that field, so init
 * must run before them. Lifecycle calls go only to the pay handler, except destroy, which reaches
 * all three. execTask queues work on the main thread, while execBooleanTask and execStringTask
 * answer at once on the caller's thread, picking a branch by the "func" field.
 */
package com.dorletor.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorletor.agent.taskhandler.AdTaskHandler;
import com.dorletor.agent.taskhandler.CommonTaskHandler;
import com.dorletor.agent.taskhandler.PayTaskHandler;
import com.dorletor.agent.util.Utils;
import com.dorletor.vector.ActivityLifeCycle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.agent.taskhandler.AdPosHandler;
import zygame.ipk.agent.taskhandler.GameTaskHandler;
import zygame.ipk.agent.taskhandler.OnlineTaskHandler;
import zygame.ipk.general.RUtils;
import zygame.ipk.pay.manager.PayManager;

/**
 * 游戏代理类
 */
public class GameAgent implements ActivityLifeCycle{

	
	/**
	 * Set only by the first init call and never cleared, not even by destroy.
	 */
	private static GameAgent mGameAgent;
	/**
	 * Shared by all static task methods; it stays null until init runs.
	 */
	private static Context mContext;
	
	public static GameAgent init(Context ctx, Activity activity){
		// Later calls return the existing instance and ignore their arguments.
		if(mGameAgent == null) {
			mContext = ctx;
			mGameAgent = new GameAgent(ctx, activity);
		}
		return mGameAgent;
	}
	
	public static GameAgent getInstance(){
		return mGameAgent;
	}
	
	private GameAgent(Context context, Activity activity){
		CommonTaskHandler.init(context, activity);
		AdTaskHandler.init(context);
		PayTaskHandler.init(context);
	}
	
	@Override
	public void resume() {
		// Only the pay handler takes part in resume, pause and activity results.
		PayTaskHandler.getInstance().resume();
	}
	
	@Override
	public void activityResult(int requestCode, int resultCode, Intent data) {
		PayTaskHandler.getInstance().activityResult(requestCode, resultCode, data);
	}
	@Override
	public void pause() {
		PayTaskHandler.getInstance().pause();
	}

	public void destroy() {
		CommonTaskHandler.getInstance().destroy();
		AdTaskHandler.getInstance().destroy();
		PayTaskHandler.getInstance().destroy();
	}

	// 在主线程执行任务用Handler
	private static final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * 执行任务
	 * 
	 * @param jsonData
	 */
	public static void execTask(final String jsonData) {
		Log.i("com.dorletor.vector", "-------- execTask --------");
		Log.i("com.dorletor.vector", "json data: " + jsonData);
		// The task runs on the main looper after 50 ms, so the caller returns before it runs, and
		// a JSON error is only printed there.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					
					String group = jsonObject.getString("group");
					String func = jsonObject.getString("func");
					// getJSONObject throws when "param" is missing, so every request needs an
					// object, even an empty one, e.g. {"group":"ad","func":"x","param":{}}.
					JSONObject param = jsonObject.getJSONObject("param");

					if("common".equals(group)){
						System.out.print("执行方法"+func);
						CommonTaskHandler.getInstance().execCommonTask(func, param);
					} else if("ad".equals(group)) {
						AdTaskHandler.getInstance().execAdTask(func, param);
					} else if("pay".equals(group)) {
						// Only the pay group checks for a missing handler; an unknown group is
						// ignored without a message.
						if (PayTaskHandler.getInstance() != null) {
							PayTaskHandler.getInstance().execPayTask(func, param);
						} else {
							Utils.showToast(mContext, "抱歉，暂时不支持支付");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, 50);
	}

	/**
	 * 执行返回Boolean的任务
	 * 
	 * @param jsonData
	 */
	public static boolean execBooleanTask(String jsonData) {
		Log.i("com.dorletor.vector", "-------- execBooleanTask --------");
		Log.i("com.dorletor.vector", "json data: " + jsonData);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			String func = jsonObject.getString("func");
			if ("isNetworkAvailable".equals(func)) {
				return Utils.isNetworkAvailable(mContext);
			} else if ("isCN".equals(func)) {
				// Only the language part is compared, so zh_CN and zh_TW both return true.
				String lanStr=Locale.getDefault().getLanguage();
				if("zh".equals(lanStr)){
					System.out.println("中文环境");
				}else{
					System.out.println("非中文环境");
				}
				return "zh".equals(lanStr);
			} else if("isRefusedToURL".equals(func)) {
				return Utils.isRefusedToURL(mContext);
			} else if("initShareIcon".equals(func)){
				return initSharePicture();
			} else if("isAudit".equals(func)) {
				return OnlineTaskHandler.isReview();
			} else if("checkApp".equals(func)) {
				// packageName must be a JSON object; its serialized text, not a plain string, is
				// passed to cheakApp.
				return GameTaskHandler.getInstance().cheakApp(jsonObject.getJSONObject("packageName").toString());
			} else if("isOpen".equals(func)) {
				JSONObject param = jsonObject.getJSONObject("param");
				String key = param.getString("key");
				Log.i("KengSDK", "--------------------[" + key + "]:" + AdPosHandler.isOpen(key));				
				// isOpen is queried twice for the same key, once for the log and once for the
				// result.
				return AdPosHandler.isOpen(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached for an unknown func or after a JSON error, so both look like false to the
		// caller.
		return false;
	}

	/**
	 * 执行返回String的任务
	 * 
	 * @param jsonData
	 */
	public static String execStringTask(String jsonData) {
		Log.i("com.dorletor.vector", "-------- execStringTask --------");
		Log.i("com.dorletor.vector", "json data: " + jsonData);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			String func = jsonObject.getString("func");
			if ("getDeviceId".equals(func)) {
				return Utils.getDeviceId(mContext);
			} else if ("getSDCardRootPath".equals(func)) {
				return Environment.getExternalStorageDirectory().getPath();
			} else if ("getVersionCode".equals(func)) {
				return String.valueOf(Utils.getVersionCode(mContext));
			} else if ("getVersionName".equals(func)) {
				return Utils.getVersionName(mContext);
			} else if ("getChannel".equals(func)) {
				return Utils.getChannel(mContext);
			} else if ("getInterstitialKey".equals(func)) {
				return Utils.getInterstitialKey(mContext);
			} else if ("getBannerKey".equals(func)) {
				return Utils.getBannerKey(mContext);
			} else if ("getUMAPPKey".equals(func)) {
				return Utils.getMetaDataKey(mContext,"UMENG_APPKEY");
			} else if ("getPayChannel".equals(func)) {
				return PayManager.getInstance().getPayChannelString("default");
			} else if ("getOnlneData".equals(func)) {
				JSONObject param = jsonObject.getJSONObject("param");
				String pData = OnlineTaskHandler.getOnlineString(param.getString("key"));
				// The value from getOnlineString is returned through toString.
				return pData.toString();
			} else if ("getPkgName".equals(func)) {
				// With UNSHARE set to "true", a package named a.b is reported as a.b.unshare;
				// otherwise it is reported unchanged.
				return "true".equals(RUtils.getMetaDataKey(mContext, "UNSHARE")) ? mContext.getPackageName() + ".unshare" : mContext.getPackageName();
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null means an unknown func or a JSON parse error.
		return null;
	}

	/**
	 * Acts only on the exact text "uemngSync"; any other result does nothing.
	 */
	class CallbackRunnable implements Runnable {
		String result;

		public CallbackRunnable(String result) {
			this.result = result;
		}

		@Override
		public void run() {
			if(result.equals("uemngSync")){
				GameJNI.callFunc("umengFeedback", "{}");
			} 
		}
	}

	/**
	 * The stored context must be a Cocos2dxActivity and ret[0] a String; otherwise the casts throw
	 * ClassCastException.
	 */
	@Override
	public void tickling(Object... ret) {
		((Cocos2dxActivity)mContext).runOnUiThread(new CallbackRunnable((String)ret[0]));
	}
	
	
	/**
	 * Returns false only when the copy throws IOException; an unmounted card or an existing file
	 * both give true.
	 */
	private static Boolean initSharePicture(){
		System.out.print("开始复制icon");
		boolean sdcardExists = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdcardExists) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            
            try {
				File targetFile = new File(sdCardDir, "com.dorletor.keng6/icon.png");
				// An existing icon is never overwritten, so a changed asset reaches the card only
				// after the old file is removed.
				if(!targetFile.exists()){
					InputStream is = mContext.getAssets().open("res/icon.png");
				    FileUtils.copyInputStreamToFile(is, targetFile);
				    is.close();
				    System.out.println("copy file com.dorletor.keng6/icon.png success.");
				}
			} catch (IOException e) {
				System.out.println("copy file com.dorletor.keng6/icon.png error.");
				e.printStackTrace();
				return false;
			}
        }else {
        	System.out.println("SD不存在");
		}     
		return true;
	}
}
