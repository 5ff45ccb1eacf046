/*
 * Passes the reply to a password-change request to the UI thread of the modify-password activity.
 * Any status code and its body go to ModifyPwdResultRunnable, which branches on them. A transport
 * error goes to ModifyPwdNetworkErrorRunnable.
 */
package com.elnera.sdk;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class ModifyPwdResponseCallback implements ResponseCallback {
	ModifyPwdResponseCallback(ModifyPwdSubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int statusCode, String response) {
		ZqDebug.debug("onComplete", "onComplete");
		this.owner.activity.runOnUiThread(
				new ModifyPwdResultRunnable(this, statusCode, response));
	}

	@Override
	public void onError(SdkException error) {
		ZqDebug.debug("onError", "onError");
		this.owner.activity.runOnUiThread(new ModifyPwdNetworkErrorRunnable(this));
	}

	final ModifyPwdSubmitClickListener owner;
}
