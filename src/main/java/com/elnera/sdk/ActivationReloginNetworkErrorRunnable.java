/*
 * Handles a re-login that failed with a network exception. On the UI thread it closes the request
 * dialog and shows a long toast asking the user to check the network and retry.
 */
package com.elnera.sdk;

import android.widget.Toast;

class ActivationReloginNetworkErrorRunnable implements Runnable {
	final ActivationReloginCallback owner;

	ActivationReloginNetworkErrorRunnable(final ActivationReloginCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.owner.owner.activity.requestDialog.dismiss();
		Toast.makeText(this.owner.owner.owner.owner.activity,
				"网络异常，请检查网络后重试", Toast.LENGTH_LONG).show();
	}
}
