package com.elnera.sdk.share;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

/**
 * Tencent Weibo auth and share entry points, holding static credentials.
 */
public class ElneRaSDKTXShare {

	public static String TX_accessToken;
	public static long app_id;
	public static String app_sec, re_url;
	public static ShareInterface shareInterface;
	public static Context _context;

	/**注销操作
	 * @param context
	 */
	public static void Logout(Context context) {
		Util.clearSharePersistent(context);
		Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 腾讯微博授权调用
	 * 
	 * @param app_id
	 * @param app_sec
	 * @param context
	 */
	public static void auth(long app_id, String app_sec, Context context , ShareInterface shareInterface) {

		AuthHelper.register(context, app_id, app_sec, new ShareAuthListener(context,shareInterface));
		// Starts single sign-on with the registered listener; register must come first.
		AuthHelper.auth(context, "");
	}
	
	/**初始化腾讯微博分享
	 * @param App_Id
	 * @param App_Sec
	 * @param Re_Url
	 */
	public static void elneraSDK_TXInit(long App_Id, String App_Sec, String Re_Url){
		ElneRaSDKTXShare.app_id = App_Id;
		ElneRaSDKTXShare.app_sec = App_Sec;
		ElneRaSDKTXShare.re_url = Re_Url;
	}

	/**
	 * 腾讯微博分享调用，使用初始化时保存的app_id和app_sec
	 * 
	 * @param context
	 */
	public static void elneraSDK_TXShare(long App_Id, String App_Sec, Context context , ShareInterface shareInterface) {
		// The App_Id and App_Sec arguments are ignored; the values set by elneraSDK_TXInit are
		// used, or 0 and null if it was never called.
		long app_id = ElneRaSDKTXShare.app_id;
		String app_sec = ElneRaSDKTXShare.app_sec;
		ElneRaSDKTXShare.shareInterface = shareInterface;
		TX_accessToken = Util.getSharePersistent(context, "ACCESS_TOKEN");
		// With no stored token the user is sent to authorize first, and no share happens on this
		// call.
		if ((TX_accessToken == null) || "".equals(TX_accessToken)){
			auth(app_id, app_sec, context , shareInterface);
		} else {
			// Starting an activity from a context that is not an Activity needs
			// FLAG_ACTIVITY_NEW_TASK, which is not set here.
			Intent mIntent = new Intent(context, PublishActivity.class);
			context.startActivity(mIntent);
		}
		
	}

}
