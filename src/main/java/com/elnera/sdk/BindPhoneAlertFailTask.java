/*
 * Runs when the server rejects phone binding: it hides the verifying dialog, shows the server's
 * error text as parsed by NetApi, and leaves the session marked logged out.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class BindPhoneAlertFailTask implements Runnable {

	final BindPhoneAlertCallback adapter;
	private final String message;

	BindPhoneAlertFailTask(BindPhoneAlertCallback adapter, String message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void run() {

		adapter.listener.activity.verifyingDialog.dismiss();

		Toast.makeText(adapter.listener.activity,
				NetApi.parseErrorMessage(message), Toast.LENGTH_LONG).show();
		SessionStore.setLoggedIn(false);
	}
}
