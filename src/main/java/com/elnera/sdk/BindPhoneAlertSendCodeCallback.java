/*
 * Sends the result of the request started from BindPhoneAlertSendCodeListener to a task on the
 * listener's activity through runOnUiThread, and logs each callback.
 */
package com.elnera.sdk;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class BindPhoneAlertSendCodeCallback implements ResponseCallback {

	final BindPhoneAlertSendCodeListener listener;

	BindPhoneAlertSendCodeCallback(BindPhoneAlertSendCodeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(int statusCode, String result) {
		ZqDebug.debug("onComplete", "onComplete");
		if (statusCode == 200) {
			listener.activity.runOnUiThread(new BindPhoneAlertSendCodeSuccessTask(this));
		} else {
			// Any status other than 200 hands the server body to the fail task.
			listener.activity.runOnUiThread(new BindPhoneAlertSendCodeFailTask(this, result));
		}
	}

	@Override
	public void onError(SdkException e) {
		ZqDebug.debug("onError", "onError");
		// A transport error reuses the fail task and passes an empty string where a server body
		// would be.
		listener.activity.runOnUiThread(new BindPhoneAlertSendCodeFailTask(this, ""));
	}
}
