package com.elnera.sdk;

import android.app.Activity;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class BindPhoneCallback implements ResponseCallback
{
	final BindPhoneSubmitListener listener;

	BindPhoneCallback(BindPhoneSubmitListener bindphonelistener)
	{
		listener = bindphonelistener;
	}

	public void onResult(int i, String s)
	{
		Activity activity = (Activity)BindPhoneActivity.hostContext;
		if (i == 200)
		{
			activity.runOnUiThread(new BindPhoneSuccessTask(this));
		} else
		{
			listener.activity.runOnUiThread(new BindPhoneFailTask(this, s));
		}
	}

	public void onError(SdkException sdkexception)
	{
		ZqDebug.debug("onError", "onError");
		listener.activity.runOnUiThread(new BindPhoneNetworkErrorTask(this));
	}
}
