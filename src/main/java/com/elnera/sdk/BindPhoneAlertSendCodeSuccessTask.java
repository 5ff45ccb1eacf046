/*
 * Runs when the verification-code request succeeds: it dismisses the fetching dialog opened by
 * BindPhoneAlertSendCodeListener and shows a toast saying the code was sent.
 */
package com.elnera.sdk;

import android.widget.Toast;

class BindPhoneAlertSendCodeSuccessTask implements Runnable {

	final BindPhoneAlertSendCodeCallback callback;

	BindPhoneAlertSendCodeSuccessTask(BindPhoneAlertSendCodeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.listener.activity.fetchingDialog.dismiss();
		Toast.makeText(callback.listener.activity, "发送成功",
				Toast.LENGTH_LONG).show();
	}
}
