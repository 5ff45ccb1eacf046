package com.elnera.sdk;

import android.widget.Toast;

class SendSuccessTask implements Runnable {

	final SendCodeCallback callback;

	SendSuccessTask(SendCodeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.listener.activity.fetchingDialog.dismiss();
		Toast.makeText(callback.listener.activity, "发送成功",
				Toast.LENGTH_LONG).show();
	}
}
