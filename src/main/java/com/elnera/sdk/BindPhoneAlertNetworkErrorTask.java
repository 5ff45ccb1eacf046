/*
 * Runs when a binding request fails at network level: it hides the verifying dialog and shows a
 * fixed toast asking the user to check the network and retry.
 */
package com.elnera.sdk;

import android.widget.Toast;

class BindPhoneAlertNetworkErrorTask implements Runnable {

	final BindPhoneAlertCallback adapter;

	BindPhoneAlertNetworkErrorTask(BindPhoneAlertCallback adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.listener.activity.verifyingDialog.dismiss();
		Toast.makeText(adapter.listener.activity, "网络异常，请检查网络后重试",
				Toast.LENGTH_LONG).show();
	}
}
