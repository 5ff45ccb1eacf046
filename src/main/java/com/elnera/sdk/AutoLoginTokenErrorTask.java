/*
 * For a 417 auto-login reply, closes the auto-login dialog, calls cleanAccessToken on
 * ElneraSDK.accessTokenKeeper and shows the parsed server message with a request to exit and log
 * in again; unlike the fail task, it leaves SharedPreferences and SessionStore unchanged.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class AutoLoginTokenErrorTask implements Runnable {
	final AutoLoginCallback loginCallback;
	private final Context context;
	private final String message;

	AutoLoginTokenErrorTask(AutoLoginCallback loginCallback, Context context, String message) {
		super();
		this.loginCallback = loginCallback;
		this.context = context;
		this.message = message;
	}

	@Override public void run() {
		ElneraSDK.cusProcessDialog_autoLogin.dismiss();
		ElneraSDK.accessTokenKeeper.cleanAccessToken();
		Toast.makeText(context, NetApi.parseErrorMessage(message) + "，请退出重新登陆", Toast.LENGTH_LONG).show();
	}
}
