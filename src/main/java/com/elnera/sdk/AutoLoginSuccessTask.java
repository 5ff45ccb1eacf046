/*
 * Finishes a 200 auto-login reply on the UI thread. A null result from NetApi.parseLoginResponse
 * still counts as failure, while a non-null one marks the session logged in, fires the "login" ad
 * event and reports the session to the game.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class AutoLoginSuccessTask implements Runnable {
	final AutoLoginCallback loginCallback;
	private final ElneraSDKInterface callback;
	private final Context context;
	private final String responseBody;

	AutoLoginSuccessTask(AutoLoginCallback loginCallback, String responseBody,
		Context context, ElneraSDKInterface callback) {
		super();
		this.loginCallback = loginCallback;
		this.responseBody = responseBody;
		this.context = context;
		this.callback = callback;
	}

	@Override public void run() {
		if (NetApi.parseLoginResponse(responseBody, context) == null) {
			ElneraSDK.cusProcessDialog_autoLogin.dismiss();
			Toast.makeText(context, "登录失败!", Toast.LENGTH_LONG).show();
			SessionStore.setLoggedIn(false);
		} else {
			ElneraSDK.cusProcessDialog_autoLogin.dismiss();
			// Set before loginFinish so that the isLoggedIn value passed on below is true.
			SessionStore.setLoggedIn(true);
			Toast.makeText(context, "登录成功!", Toast.LENGTH_LONG).show();
			LoginActivity.extraValue = "001";
			ElneraSDK.adverManager(context, "login");
			// The user id, uid and session key are read from SessionStore after parsing, not from
			// the raw response.
			callback.loginFinish(SessionStore.isLoggedIn(),
				SessionStore.getUserId(),
				SessionStore.getUid(),
				SessionStore.getSessionKey());
		}
	}
}
