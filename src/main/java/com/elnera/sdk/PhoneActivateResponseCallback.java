/*
 * Moves the activation response onto the activation screen's UI thread. A 200 starts the automatic
 * re-login, a 401 reports a wrong code, and any other status shows the server message. A network
 * exception gets its own toast.
 */
package com.elnera.sdk;

import com.elnera.sdk.net.ResponseCallback;

class PhoneActivateResponseCallback implements ResponseCallback {
	final PhoneActivateSubmitListener owner;

	PhoneActivateResponseCallback(final PhoneActivateSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(final int resultCode, final String message) {
		if (resultCode == 200) {//返回200自动登录
			this.owner.activity.runOnUiThread(new PhoneActivateSuccessRunnable(this));
		} else if (resultCode == 401) {//返回401：错误
			this.owner.activity.runOnUiThread(new ActivationCodeErrorRunnable(this));
		} else {
			//返回失败根据message
			this.owner.activity.runOnUiThread(new PhoneActivateErrorRunnable(this, message));
		}
	}

	@Override
	public void onError(final SdkException e) {
		this.owner.activity
				.runOnUiThread(new PhoneActivateNetworkErrorRunnable(this));
	}
}
