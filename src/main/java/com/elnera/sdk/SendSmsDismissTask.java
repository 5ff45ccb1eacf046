/*
 * Closes the bind-phone loading dialog, reached through the callback's listener, and shows nothing
 * else.
 */
package com.elnera.sdk;

class SendSmsDismissTask implements Runnable {
	final SendSmsCallback callback;

	SendSmsDismissTask(SendSmsCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.listener.activity.loadingDialog.dismiss();
	}
}
