// Stand-in for the QQ Connect SDK's QQAuth (outside SDK, no registry serves it).
package com.tencent.connect.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A QQ app's session. Every QQAuth (and Tencent) made for one app id shares that app's QQToken.
 */
public class QQAuth {
	private static final Map<String, QQToken> tokens = new HashMap<String, QQToken>();
	private final QQToken token;

	private QQAuth(QQToken token) {
		this.token = token;
	}

	public static synchronized QQAuth createInstance(String appId, Context context) {
		QQToken token = tokens.get(appId);
		if (token == null) {
			token = new QQToken();
			tokens.put(appId, token);
		}
		return new QQAuth(token);
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public QQToken getQQToken() {
		return token;
	}

	public void logout(Context context) {
		token.setOpenId(null);
		token.setAccessToken(null, "0");
	}
}
