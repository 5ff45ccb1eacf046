/*
 * Runs after a failed registration request. It closes the loading dialog and shows a long toast
 * asking the user to check the network and retry.
 */
package com.elnera.sdk;

import android.widget.Toast;

class RegisterNetworkFailureRunnable implements Runnable {
	final RegisterActivity activity;

	RegisterNetworkFailureRunnable(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.loadingDialog.dismiss();
		Toast.makeText(this.activity, "网络异常，请检查网络后重试",
				Toast.LENGTH_LONG).show();
	}
}
