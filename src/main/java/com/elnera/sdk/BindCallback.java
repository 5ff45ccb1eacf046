package com.elnera.sdk;

import android.app.Activity;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class BindCallback implements ResponseCallback
{
	final BindPhoneListener listener;

	BindCallback(BindPhoneListener bindphonelistener)
	{
		listener = bindphonelistener;
	}

	public void onResult(int i, String s)
	{
		Activity activity = (Activity)BindPhoneActivity.hostContext;
		if (i == 200)
		{
			activity.runOnUiThread(new BindSuccessTask2(this));
		} else
		{
			listener.activity.runOnUiThread(new BindFailureTask(this, s));
		}
	}

	public void onError(SdkException sdkexception)
	{
		ZqDebug.debug("onError", "onError");
		listener.activity.runOnUiThread(new BindNetworkErrorTask(this));
	}
}
