/*
 * Closes the request dialog opened for the re-login and shows the server's error text, taken from
 * the raw body by NetApi.parseErrorMessage, in a long toast.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class ActivationReloginErrorRunnable implements Runnable {
	final ActivationReloginCallback owner;
	private final String message;

	ActivationReloginErrorRunnable(final ActivationReloginCallback owner,
			final String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// The activity is four owner links away, back at PhoneActivateSubmitListener, so renaming
		// or retyping any link in that chain breaks this line.
		this.owner.owner.owner.owner.activity.requestDialog.dismiss();
		Toast.makeText(this.owner.owner.owner.owner.activity,
				NetApi.parseErrorMessage(this.message), Toast.LENGTH_LONG)
				.show();
	}
}
