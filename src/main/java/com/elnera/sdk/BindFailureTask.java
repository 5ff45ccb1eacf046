package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class BindFailureTask implements Runnable
{
	final BindCallback owner;
	private final String message;

	BindFailureTask(BindCallback bindcallback, final String message)
	{
		owner = bindcallback;
		this.message = message;
	}

	public void run()
	{
		owner.listener.activity.bindingDialog.dismiss();
		Toast.makeText(BindPhoneActivity.hostContext, NetApi.parseErrorMessage(message), 1).show();
	}
}
