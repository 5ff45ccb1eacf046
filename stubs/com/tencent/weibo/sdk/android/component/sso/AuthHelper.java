// Stand-in for the Tencent Weibo SDK's AuthHelper (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * Tencent Weibo single sign-on. The Weibo app counts as installed and current (unless a test clears
 * installed), so auth signs in at
 * once: it prints "tencent weibo login: ..." and the registered listener's onAuthPassed gets, on
 * the main thread, the name "tx" + app id and a WeiboToken: accessToken made from the app id and
 * the time, expiresIn 7 days in seconds, openID made from the app id.
 */
public class AuthHelper {
	private static long appId;
	private static OnAuthListener listener;

	public static void register(Context context, long appId, String appSecret, OnAuthListener listener) {
		AuthHelper.appId = appId;
		AuthHelper.listener = listener;
		Util.getConfig().setProperty("APP_KEY", String.valueOf(appId));
	}

	/** Test set-up: false plays a device without the Weibo app; auth then tells onWeiBoNotInstalled. */
	public static boolean installed = true;

	/**
	 * This stub grants a token at once. The Tencent Weibo SDK leaves the sign-in to the Tencent
	 * Weibo app.
	 */
	public static boolean auth(Context context, String extra) {
		System.out.println("tencent weibo login: appid=" + appId);
		final OnAuthListener authListener = listener;
		final WeiboToken token = new WeiboToken();
		token.accessToken = Long.toHexString(appId) + Long.toHexString(System.currentTimeMillis());
		token.expiresIn = 7L * 24 * 3600;
		token.openID = Long.toHexString(String.valueOf(appId).hashCode() & 0xffffffffL) + Long.toHexString(appId);
		final String name = "tx" + appId;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (installed) {
					authListener.onAuthPassed(name, token);
				} else {
					authListener.onWeiBoNotInstalled();
				}
			}
		});
		return true;
	}
}
