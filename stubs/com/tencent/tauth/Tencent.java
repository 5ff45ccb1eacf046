// Stand-in for the QQ Connect SDK's Tencent (outside SDK, no registry serves it).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ sign-in. It works on the same QQToken as QQAuth.createInstance for the same app id, so a token
 * set or granted here makes that QQAuth's session valid. login prints "qq login: ..." and signs in
 * at once: the token is stored and the listener's onComplete gets, on the main thread,
 * {"openid" (made from the app id), "access_token" (made from the app id and the time),
 * "expires_in" (90 days, in seconds)}.
 */
public class Tencent {
	private final String appId;
	private final QQAuth qqAuth;

	private Tencent(String appId, QQAuth qqAuth) {
		this.appId = appId;
		this.qqAuth = qqAuth;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, QQAuth.createInstance(appId, context));
	}

	public void setOpenId(String openId) {
		qqAuth.getQQToken().setOpenId(openId);
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		qqAuth.getQQToken().setAccessToken(accessToken, expiresIn);
	}

	/**
	 * This stub signs in at once with made-up values. The QQ SDK shows its sign-in screen first.
	 */
	public int login(Activity activity, String scope, final IUiListener listener) {
		System.out.println("qq login: appid=" + appId + ", scope=" + scope);
		String key = Long.toHexString(String.valueOf(appId).hashCode() & 0xffffffffL);
		String openId = (key + appId).toUpperCase();
		String accessToken = key + Long.toHexString(System.currentTimeMillis());
		String expiresIn = String.valueOf(90L * 24 * 3600);
		QQToken token = qqAuth.getQQToken();
		token.setOpenId(openId);
		token.setAccessToken(accessToken, expiresIn);
		final JSONObject reply = new JSONObject();
		try {
			reply.put("openid", openId);
			reply.put("access_token", accessToken);
			reply.put("expires_in", expiresIn);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(reply);
			}
		});
		return 0;
	}
}
