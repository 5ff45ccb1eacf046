// Stand-in for the QQ Connect SDK's UserInfo (outside SDK, no registry serves it).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in QQ user's profile. getUserInfo prints "qq get_user_info: ..." and answers on the
 * main thread: with a valid session onComplete gets {"nickname" ("qq" + the openid's first 8
 * characters), "gender" (empty), "figureurl" and "figureurl_qq_2" (empty: no picture)}; without
 * one onError gets an error whose detail says so.
 */
public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		System.out.println("qq get_user_info: openid=" + token.getOpenId());
		Runnable answer;
		if (token.isSessionValid()) {
			final JSONObject reply = new JSONObject();
			try {
				String openId = String.valueOf(token.getOpenId());
				reply.put("nickname", "qq" + openId.substring(0, Math.min(8, openId.length())));
				reply.put("gender", "");
				reply.put("figureurl", "");
				reply.put("figureurl_qq_2", "");
			} catch (JSONException e) {
				throw new IllegalArgumentException(e);
			}
			answer = new Runnable() {
				public void run() {
					listener.onComplete(reply);
				}
			};
		} else {
			answer = new Runnable() {
				public void run() {
					listener.onError(new UiError("not signed in"));
				}
			};
		}
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
