package com.elnera.sdk;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class SendCodeCallback implements ResponseCallback {

	final BindPhoneClickListener listener;

	SendCodeCallback(BindPhoneClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(int statusCode, String result) {
		ZqDebug.debug("onComplete", "onComplete");
		if (statusCode == 200) {
			listener.activity.runOnUiThread(new SendSuccessTask(this));
		} else {
			listener.activity.runOnUiThread(new SendFailTask(this, result));
		}
	}

	@Override
	public void onError(SdkException e) {
		ZqDebug.debug("onError", "onError");
		listener.activity.runOnUiThread(new SendFailTask(this, ""));
	}
}
