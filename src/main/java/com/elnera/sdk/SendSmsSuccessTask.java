/*
 * After a 200 reply to the code request, closes the loading dialog and shows a success toast on
 * BindPhoneActivity.hostContext.
 */
package com.elnera.sdk;

import android.widget.Toast;

class SendSmsSuccessTask implements Runnable {
	final SendSmsCallback callback;

	SendSmsSuccessTask(SendSmsCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.listener.activity.loadingDialog.dismiss();
		Toast.makeText(BindPhoneActivity.hostContext, "发送成功", Toast.LENGTH_LONG).show();
	}
}
