/*
 * Receives the result of the automatic re-login sent after a successful activation and passes it
 * to the activation screen's UI thread as one of three runnables: success, server error or network
 * error.
 */
package com.elnera.sdk;

import com.elnera.sdk.net.ResponseCallback;

class ActivationReloginCallback implements ResponseCallback {
	final PhoneActivateSuccessRunnable owner;

	ActivationReloginCallback(final PhoneActivateSuccessRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(final int status, final String result) {
		// Only status 200 counts as success. Any other status hands the raw response body on, so
		// the error runnable can pull the message out of it.
		if (status == 200) {
			this.owner.owner.owner.activity
					.runOnUiThread(new ActivationReloginSuccessRunnable(this, result));
		} else {
			// 失败 提示返回的错误信息
			this.owner.owner.owner.activity.runOnUiThread(new ActivationReloginErrorRunnable(
					this, result));
		}
	}

	@Override
	public void onError(final SdkException error) {// 出现网络异常的情况
		// The activity is reached through this callback's chain: success runnable, activate
		// response callback, submit listener.
		this.owner.owner.owner.activity
				.runOnUiThread(new ActivationReloginNetworkErrorRunnable(this));
	}
}
