/*
 * Completes a 200 initialization reply. If NetApi.saveKeysFromResponse returns "error", the dialog
 * closes with a bad-network toast; otherwise the dialog closes, a success toast shows, login
 * starts with the stored mode and ElneraSDK.ifIgnoreAutoLogin, and the "Activation" ad event
 * fires.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class NetInitSuccessTask implements Runnable {
	final NetInitCallback initCallback;
	private final ElneraSDKInterface callback;
	private final Context context;
	private final int mode;
	private final String responseBody;

	NetInitSuccessTask(NetInitCallback initCallback, String responseBody,
		Context context, int mode, ElneraSDKInterface callback) {
		super();
		this.initCallback = initCallback;
		this.responseBody = responseBody;
		this.context = context;
		this.mode = mode;
		this.callback = callback;
	}

	@Override public void run() {
		// equals is called on the return value, so saveKeysFromResponse must not return null here.
		if (NetApi.saveKeysFromResponse(responseBody, context).equals("error")) {
			ElneraSDK.cusProcessDialog_netWordk.dismiss();
			Toast.makeText(context,
				"哎呀，网络貌似不太好,请检查网络~",
				1)
				.show();
		} else {
			String newResponseBody = responseBody;
			NetApi.saveKeysFromResponse(newResponseBody, context);
			ElneraSDK.cusProcessDialog_netWordk.dismiss();
			Toast.makeText(context, "网络初始化成功", 1).show();
			ElneraSDK.login(context, mode, false, ElneraSDK.ifIgnoreAutoLogin, callback);
			ElneraSDK.adverManager(context, "Activation");
		}
	}
}
