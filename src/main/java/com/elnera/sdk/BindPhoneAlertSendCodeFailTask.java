/*
 * Runs when the verification-code request fails: it closes the fetching dialog, logs the raw
 * response through ZqDebug, and shows a generic fetch-failed toast rather than the server message.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.debug.ZqDebug;

class BindPhoneAlertSendCodeFailTask implements Runnable {

	final BindPhoneAlertSendCodeCallback callback;
	private final String message;

	BindPhoneAlertSendCodeFailTask(BindPhoneAlertSendCodeCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		callback.listener.activity.fetchingDialog.dismiss();
		ZqDebug.debug("======response", message);

		Toast.makeText(callback.listener.activity, "获取失败",
				Toast.LENGTH_LONG).show();
	}
}
