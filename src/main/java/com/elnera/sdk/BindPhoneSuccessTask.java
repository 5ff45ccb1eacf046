/*
 * Runs on the UI thread after a 200 reply. It closes the dialog, confirms with a toast, saves the
 * phone in SessionStore and closes the activity.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.session.SessionStore;

class BindPhoneSuccessTask implements Runnable
{
	final BindPhoneCallback owner;

	BindPhoneSuccessTask(BindPhoneCallback callback)
	{
		owner = callback;
	}

	public void run()
	{
		owner.listener.activity.bindingDialog.dismiss();
		Toast.makeText(BindPhoneActivity.hostContext, "绑定成功", Toast.LENGTH_LONG).show();
		// The number is read from the text field when the reply arrives.
		SessionStore.setPhone(owner.listener.activity.bindNumText.getText().toString());
		owner.listener.activity.finish();
	}
}
