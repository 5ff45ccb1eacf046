/*
 * Routes the result of the bind-phone request to a task that runs on the submit listener's
 * activity through runOnUiThread.
 */
package com.elnera.sdk;

import com.elnera.sdk.net.ResponseCallback;

class BindPhoneAlertCallback implements ResponseCallback {

	final BindPhoneAlertSubmitListener listener;

	BindPhoneAlertCallback(BindPhoneAlertSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(int statusCode, String result) {
		// Only status 200 counts as success. Any other code passes the raw body to the fail task.
		if (statusCode == 200) {

			// 绑定成功
			listener.activity.runOnUiThread(new BindPhoneAlertSuccessTask(this));
		} else {

			// 绑定失败
			listener.activity.runOnUiThread(new BindPhoneAlertFailTask(this, result));
		}
	}

	/**
	 * A transport error goes to its own network-error task, not to the fail task.
	 */
	@Override
	public void onError(SdkException e) {
		listener.activity.runOnUiThread(new BindPhoneAlertNetworkErrorTask(this));
	}
}
