/*
 * Routes the result of the bind-email request to the UI thread. A network exception or a non-200
 * status goes to the submit listener's activity, while a 200 posts the success task through the
 * activity held in BindEmailActivity.hostContext.
 */
package com.elnera.sdk;

import android.app.Activity;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class BindEmailResponseCallback implements ResponseCallback {
	final BindEmailSubmitListener owner;

	BindEmailResponseCallback(final BindEmailSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public void onError(final SdkException e) {
		ZqDebug.debug("onError", "onError");
		this.owner.activity.runOnUiThread(new BindEmailNetworkErrorTask(this));
	}

	@Override
	public void onResult(final int resultCode, final String resultInfo) {
		ZqDebug.debug("onComplete", "onComplete");
		// hostContext is cast on every result but used only for a 200. It has to hold a live
		// Activity then, or the success task cannot be posted.
		final Activity hostActivity = (Activity) BindEmailActivity.hostContext;
		if (resultCode == 200) {
			hostActivity.runOnUiThread(new BindEmailSuccessTask(this));
		} else {
			this.owner.activity.runOnUiThread(new BindEmailResultTask(this,
					resultInfo));

		}
	}

}
