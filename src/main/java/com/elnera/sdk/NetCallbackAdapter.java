package com.elnera.sdk;

import com.elnera.sdk.net.ResponseCallback;

class NetCallbackAdapter implements ResponseCallback {

	final BindPhoneAlertListener listener;

	NetCallbackAdapter(BindPhoneAlertListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(int statusCode, String result) {
		if (statusCode == 200) {

			// 绑定成功
			listener.activity.runOnUiThread(new BindSuccessTask(this));
		} else {

			// 绑定失败
			listener.activity.runOnUiThread(new BindFailTask(this, result));
		}
	}

	@Override
	public void onError(SdkException e) {
		listener.activity.runOnUiThread(new ShowErrorToastTask(this));
	}
}
