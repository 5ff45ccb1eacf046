/*
 * After the activation request fails, this closes the activate screen's loading dialog and shows
 * the server message, run through NetApi.parseErrorMessage, as a long toast.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class PhoneActivateErrorRunnable implements Runnable {
	final PhoneActivateResponseCallback owner;
	/**
	 * The raw response body, which is parsed only when the toast is shown.
	 */
	private final String message;

	PhoneActivateErrorRunnable(final PhoneActivateResponseCallback owner,
			final String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		this.owner.owner.activity.loadingDialog.dismiss();
		Toast.makeText(this.owner.owner.activity, NetApi.parseErrorMessage(message),
				Toast.LENGTH_LONG).show();
	}
}
