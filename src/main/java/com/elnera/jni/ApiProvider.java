/*
 * Bridges string commands from native code to the Android side. iniData stores a Handler, Context,
 * project and SDK listener in static fields and must run first, because the branches that send
 * messages, post tasks or call project read them. actionCoordinator matches opCode against the
 * constants in Util. Login codes become Handler messages, key and app-id codes update Util's
 * static strings, and analytics codes call project methods on the caller's thread. Any other code
 * is handled in a Runnable posted to the Handler, which sends web messages, stores the URL for
 * getUrl, or starts a payment.
 */
package com.elnera.jni;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.elnera.mengxiyou.project;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.ElneraSDKInterface;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class ApiProvider {
	/**
	 * Static state shared by all calls and filled only by iniData; paths that use these before
	 * iniData has run throw NullPointerException.
	 */
	private static Handler handler = null;
	private static Context context = null;
	private static project mproject = null;
	private static ElneraSDKInterface sdkListener = null;
	/**
	 * The openWeb task writes this just before it sends GAME_WEB_OPEN, so a receiver of that
	 * message that calls getUrl sees the new value.
	 */
	private static String url = "";
	
	public static native String notifyOrderNo(String opCode, String opParam);

	public static void iniData(Handler handler, Context context, project proj,ElneraSDKInterface sdkInterface) {
		ApiProvider.handler = handler;
		ApiProvider.context = context;
		mproject = proj;
		sdkListener = sdkInterface;
	}
	
	public static String getResp() {
		return  Util.GAME_PLATFORM;
	};
	

	/**
	 * The branches before the final else run on the caller's thread. A null opCode throws
	 * NullPointerException at the first comparison, and an unmatched code posts a task that does
	 * nothing.
	 */
	public  static void actionCoordinator(final String opCode, final String opParam) {

		if (opCode.equalsIgnoreCase(Util.JNI_PL_LOGIN)) {//91登陆
			// Login messages reach the Handler after 500 ms rather than at once.
			sendMessage(Util.GAME_PL_LOGIN, 500);
		} else if (opCode.equalsIgnoreCase(Util.JNI_PL_LOGIN)) {//平台登陆
			sendMessage(Util.GAME_PL_LOGIN, 500);
		} else if (opCode.equalsIgnoreCase(Util.JNI_GAME_CANCE_LOGIN)) {//取消登录
			sendMessage(Util.GAME_CANCE_LOGIN);
		} else if (opCode.equalsIgnoreCase(Util.JNI_GAME_LOGIN)) {//登录成功
			sendMessage(Util.GAME_LOGIN);
		}  else if (opCode.equals(Util.GAME_Key_1)) {
			try {
				// The key is replaced by the decoded result. When it cannot be decoded (no key
				// stored yet, or an encoding failure) it keeps its old value and the init-failure
				// message is sent.
				Util.ND91_APP_KEY = Util.encrypt2bytes(Util.ND91_APP_KEY, opParam);
			} catch (Exception e) {

				e.printStackTrace();
				sendMessage(Util.GAME_ND91_INI_F);
			}
		} else if(opCode.equals(Util.GAME_ND91_APP_ID)) {
			 Util.ND91_APP_ID = opParam;
		}else if (opCode.equals(Util.GAME_ND91_APP_KEY)) {
			 // Expected as a hex string, since the GAME_Key_1 branch decodes this value as hex.
			 Util.ND91_APP_KEY = opParam;
		}  else if(opCode.equals(Util.JNI_UMENG_EVENT_STRING1)){
			mproject.umengEvent(opParam);
		}else if(opCode.equals(Util.JNI_UMENG_EVENT_STRING2)){
			// Exactly two parts are needed: "level_start" becomes ["level","start"] and is passed
			// on, while "a_b_c" or a value without "_" is silently ignored.
			String[] params = opParam.split("_");
			if(params != null && params.length ==2){
				mproject.umengEvent(params[0],params[1]);
			}
		}else if(opCode.equals(Util.JNI_UMENG_EVENT_MAP)){
			// The JSON part must not contain "_", or the split yields more than two parts and the
			// event is dropped; a JSON parse error is only logged.
			String[] params = opParam.split("_");
			if(params != null && params.length == 2){
				try {
					mproject.umengEvent(params[0],Util.toMap(params[1]));
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		}else if(opCode.equals(Util.JNI_UMENG_EVENT_BEGIN1)){
			mproject.umengEventBegin(opParam);
		}else if(opCode.equals(Util.JNI_UMENG_EVENT_BEGIN2)){
			String[] params = opParam.split("_");
			if(params != null && params.length ==2){
				mproject.umengEventBegin(params[0], params[1]);
			}
		}else if(opCode.equals(Util.JNI_UMENG_EVENT_END1)){
			mproject.umengEventEnd(opParam);
		}else if(opCode.equals(Util.JNI_UMENG_EVENT_END2)){
			String[] params = opParam.split("_");
			if(params != null && params.length ==2){
				mproject.umengEventEnd(params[0],params[1]);
			}
		}else if(opCode.equals(Util.JNI_UMENG_KV_EVENT_BEGIN)){
			String[] params = opParam.split("_");
			// Needs exactly three parts: a first string, a JSON object and a third string.
			if(params != null && params.length ==3){
				try {
					mproject.umengKvEventBegin(params[0],Util.toMap(params[1]),params[2]);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else if(opCode.equals(Util.JNI_UMENG_KV_EVENT_END)){
			String[] params = opParam.split("_");
			if(params != null && params.length ==2){
				mproject.umengKvEventEnd(params[0],params[1]);
			}
		}
		else {
			// Remaining codes run on the Handler's thread, so the Toast and SDK calls below happen
			// there rather than on the caller's thread.
			Runnable task = new Runnable() {

				@Override
				public void run() {
					if (opCode.equalsIgnoreCase(Util.JNI_WEB_BTN_VISIBLE)) {
						// Only the exact lowercase "true" shows the button; any other value sends
						// the hide message.
						if(opParam.equals("true")) {
							sendMessage(Util.GAME_WEB_BTN_VISIBLE);
						}else {
							sendMessage(Util.GAME_WEB_BTN_VISIBLE_FALSE);
						}

					} else if (opCode.equalsIgnoreCase(Util.JNI_JSP_OPEN)) {
						mproject.runJniAction(Util.GAME_JSP_OPEN, opParam);
					}else if (opCode.equalsIgnoreCase(Util.JNI_GAME_EXIT)) {
						// 游戏结束，退出程序
						sendMessage(Util.GAME_EXIT);
					} else if (opCode.equalsIgnoreCase(Util.JNI_WEB_CLOSE)) {
						// 关闭webView
						sendMessage(Util.GAME_WEB_CLOSE);
					} else if (opCode.equalsIgnoreCase(Util.JNI_WEB_OPEN)) {
						url = opParam;
						sendMessage(Util.GAME_WEB_OPEN);
					}else if (opCode.equalsIgnoreCase(Util.JNI_GAME_ZQBSDK_SHIP)) {//平台支付
						// This runs before the checks below, so it takes effect even when no
						// payment starts.
						mproject.setIsBack();
						try {
							if(mproject.access != null && !mproject.access.equals("")){
								// A payment starts only for a positive integer. A non-numeric
								// opParam throws NumberFormatException, which is caught below and
								// shown as a Toast, while zero or a negative value is skipped
								// silently.
								if(opParam != null && Integer.valueOf(opParam).intValue() > 0)
									ElneraSDK.pay(context, mproject.access, "0", opParam, sdkListener);
							}
						} catch (Exception e) {
							e.printStackTrace();
							show("充值错误");
						}
					} 
				}
			};
			handler.post(task);
		}
	}

    private static void show(String text) {
    	// The Toast is centred and uses the Context stored by iniData.
    	Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();  
    }
	
	private static void sendMessage(int code) {
		// A zero delay still queues the message behind pending ones instead of handling it inline.
		handler.sendEmptyMessageDelayed(code, 0);
	}

	private static void sendMessage(int code, int timer) {
		handler.sendEmptyMessageDelayed(code, timer);
	}

	private static void hanMessage(int code) {
		handler.sendEmptyMessage(code);
	}

	public static String getUrl() {
		return url;
	}
}
