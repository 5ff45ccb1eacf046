/*
 * Runs when the activation request fails with a network exception. It closes the loading dialog
 * that PhoneActivateSubmitListener opened and shows a long toast asking the user to check the
 * network.
 */
package com.elnera.sdk;

import android.widget.Toast;

class PhoneActivateNetworkErrorRunnable implements Runnable {
	final PhoneActivateResponseCallback owner;

	PhoneActivateNetworkErrorRunnable(
			final PhoneActivateResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.activity.loadingDialog.dismiss();
		final String errorMsg = "网络异常，请检查网络后重试";
		Toast.makeText(this.owner.owner.activity, errorMsg, Toast.LENGTH_LONG)
				.show();
	}
}
