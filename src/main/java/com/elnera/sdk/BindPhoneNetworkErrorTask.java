/*
 * After a transport error, this closes the bind-phone binding dialog and shows a long
 * network-error toast; it must run on the UI thread.
 */
package com.elnera.sdk;

import android.widget.Toast;

class BindPhoneNetworkErrorTask implements Runnable
{
	final BindPhoneCallback owner;

	BindPhoneNetworkErrorTask(BindPhoneCallback callback)
	{
		owner = callback;
	}

	public void run()
	{
		owner.listener.activity.bindingDialog.dismiss();
		Toast.makeText(BindPhoneActivity.hostContext, "网络异常，请检查网络后重试", Toast.LENGTH_LONG).show();
	}
}
