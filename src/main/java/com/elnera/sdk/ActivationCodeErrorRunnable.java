/*
 * Runs on the UI thread after the activation request returns 401. It closes the loading dialog and
 * shows a long toast saying the activation code is wrong.
 */
package com.elnera.sdk;

import android.widget.Toast;

class ActivationCodeErrorRunnable implements Runnable {
	final PhoneActivateResponseCallback owner;

	ActivationCodeErrorRunnable(final PhoneActivateResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.activity.loadingDialog.dismiss();
		Toast.makeText(this.owner.owner.activity, "激活码错误，请核实后重试",
				Toast.LENGTH_LONG).show();
	}
}
