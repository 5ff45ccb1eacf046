package com.elnera.sdk;

import android.widget.Toast;

class BindNetworkErrorTask implements Runnable
{
	final BindCallback owner;

	BindNetworkErrorTask(BindCallback bindcallback)
	{
		owner = bindcallback;
	}

	public void run()
	{
		owner.listener.activity.bindingDialog.dismiss();
		Toast.makeText(BindPhoneActivity.hostContext, "网络异常，请检查网络后重试", 1).show();
	}
}
