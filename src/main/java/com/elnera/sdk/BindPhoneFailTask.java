/*
 * On the UI thread, closes the binding dialog and shows a toast with the error text that NetApi
 * parses from the server's reply body.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class BindPhoneFailTask implements Runnable
{
	final BindPhoneCallback owner;
	private final String message;

	BindPhoneFailTask(BindPhoneCallback callback, final String message)
	{
		owner = callback;
		this.message = message;
	}

	public void run()
	{
		owner.listener.activity.bindingDialog.dismiss();
		Toast.makeText(BindPhoneActivity.hostContext, NetApi.parseErrorMessage(message), Toast.LENGTH_LONG).show();
	}
}
