/*
 * Receives the bind-phone reply on the request thread and moves it to the UI thread through one of
 * three Runnable tasks: success, server failure, or network error.
 */
package com.elnera.sdk;

import android.app.Activity;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class BindPhoneCallback implements ResponseCallback
{
	final BindPhoneSubmitListener listener;

	BindPhoneCallback(BindPhoneSubmitListener listener)
	{
		this.listener = listener;
	}

	public void onResult(int statusCode, String result)
	{
		// hostContext must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity)BindPhoneActivity.hostContext;
		// Only status 200 counts as success, and any other code goes to the failure task with the
		// raw body.
		if (statusCode == 200)
		{
			activity.runOnUiThread(new BindPhoneSuccessTask(this));
		} else
		{
			listener.activity.runOnUiThread(new BindPhoneFailTask(this, result));
		}
	}

	public void onError(SdkException e)
	{
		ZqDebug.debug("onError", "onError");
		listener.activity.runOnUiThread(new BindPhoneNetworkErrorTask(this));
	}
}
