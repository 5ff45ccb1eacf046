/*
 * After a transport error during auto-login, closes the auto-login dialog and shows a fixed
 * network-error toast; saved credentials and SessionStore are left as they were.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

class AutoLoginNetworkErrorTask implements Runnable {
	final AutoLoginCallback loginCallback;
	private final Context context;

	AutoLoginNetworkErrorTask(AutoLoginCallback loginCallback, Context context) {
		super();
		this.loginCallback = loginCallback;
		this.context = context;
	}

	@Override public void run() {
		ElneraSDK.cusProcessDialog_autoLogin.dismiss();
		Toast.makeText(context,
			"网络异常，请检查网络后重试",
			Toast.LENGTH_LONG)
			.show();
	}
}
