/*
 * Receives the auto-login reply and posts one UI-thread task on ElneraSDK.fromWhere, chosen by
 * outcome: status 200 goes to AutoLoginSuccessTask, 417 to AutoLoginTokenErrorTask, any other
 * status to AutoLoginFailTask, and a transport error to AutoLoginNetworkErrorTask. Each of those
 * tasks dismisses ElneraSDK.cusProcessDialog_autoLogin, so the dialog shown before the request
 * closes on every outcome.
 */
package com.elnera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class AutoLoginCallback implements ResponseCallback {
	private final ElneraSDKInterface callback;
	private final Context context;
	private final SharedPreferences preferences;

	AutoLoginCallback(Context context, ElneraSDKInterface callback,
		SharedPreferences preferences) {
		super();
		this.context = context;
		this.callback = callback;
		this.preferences = preferences;
	}

	@Override public void onResult(int statusCode, String response) {
		ZqDebug.debug("loginComplete", response);
		if (statusCode == 200) {
			// 登录成功
			ElneraSDK.fromWhere.runOnUiThread(new AutoLoginSuccessTask(this,
				response,
				context,
				callback));
		} else if (statusCode == 417) {
			ElneraSDK.fromWhere.runOnUiThread(new AutoLoginTokenErrorTask(this,
				context,
				response));
		} else {
			ElneraSDK.fromWhere.runOnUiThread(new AutoLoginFailTask(this,
				preferences,
				context,
				response));
		}
	}

	@Override public void onError(SdkException errorInfo) {
		ElneraSDK.fromWhere.runOnUiThread(new AutoLoginNetworkErrorTask(this, context));
	}
}
