package com.elnera.sdk;

import android.app.Activity;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

/**
 * Routes the SMS-send reply to UI-thread tasks. On 200 it shows a toast; on other statuses it only
 * closes the dialog; on errors it closes the dialog and shows a network error.
 */
class SendSmsCallback implements ResponseCallback {
	final SendSmsCodeClickListener listener;

	SendSmsCallback(SendSmsCodeClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onResult(int statusCode, String response) {
		ZqDebug.debug("onComplete", "onComplete");
		// The cast requires hostContext to be an Activity.
		Activity verifyActivity = (Activity) BindPhoneActivity.hostContext;
		if (statusCode == 200) {
			verifyActivity.runOnUiThread(new SendSmsSuccessTask(this));
		}
		else {
			listener.activity.runOnUiThread(new SendSmsDismissTask(this));
		}
	}

	@Override
	public void onError(SdkException errorInfo) {
		ZqDebug.debug("onError", "onError");
		listener.activity.runOnUiThread(new SendSmsNetworkErrorTask(this));
	}
}
