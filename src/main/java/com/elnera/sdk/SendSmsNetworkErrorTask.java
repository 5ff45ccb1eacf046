package com.elnera.sdk;

import android.widget.Toast;

/**
 * Closes the loading dialog after a transport error and asks the user to check the network.
 */
class SendSmsNetworkErrorTask implements Runnable {
	final SendSmsCallback callback;

	SendSmsNetworkErrorTask(SendSmsCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void run() {
		// Reaches the bind-phone screen through callback.listener.activity. The toast is shown on
		// BindPhoneActivity.hostContext, not on that activity.
		callback.listener.activity.loadingDialog.dismiss();
		Toast.makeText(BindPhoneActivity.hostContext, "网络异常，请检查网络后重试", Toast.LENGTH_LONG).show();
	}
}
