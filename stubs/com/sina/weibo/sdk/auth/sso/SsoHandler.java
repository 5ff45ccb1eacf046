// Stand-in for the Sina Weibo SDK's SsoHandler (outside SDK, no registry serves it).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Weibo single sign-on. authorize prints "weibo login: ..." and the sign-in completes at once: the
 * listener's onComplete gets, on the main thread, uid (a number made from the app key),
 * access_token (made from the app key and the time) and expires_in (30 days, in seconds). No other
 * screen is opened, so authorizeCallBack has no result to hand on.
 */
public class SsoHandler {
	private final WeiboAuth weiboAuth;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
		this.weiboAuth = weiboAuth;
	}

	public void authorize(final WeiboAuthListener listener, String packageName) {
		System.out.println("weibo login: appkey=" + weiboAuth.appKey + ", scope=" + weiboAuth.scope);
		long key = String.valueOf(weiboAuth.appKey).hashCode() & 0x7fffffffL;
		final Bundle values = new Bundle();
		values.putString("uid", String.valueOf(key));
		values.putString("access_token", Long.toHexString(key) + Long.toHexString(System.currentTimeMillis()));
		values.putString("expires_in", String.valueOf(30L * 24 * 3600));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/**
	 * Does nothing here. In the Weibo SDK this passes the sign-in result from onActivityResult on
	 * to the listener.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
