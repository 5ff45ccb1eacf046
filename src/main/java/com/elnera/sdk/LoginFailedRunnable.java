/*
 * Runs on the UI thread after a login reply that was neither a parsed success nor status 417. It
 * hides the progress dialog, shows the message from NetApi.parseErrorMessage as a long toast, and
 * marks SessionStore as not logged in.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class LoginFailedRunnable implements Runnable {
	final LoginResponseCallback owner;
	private final Context context;
	private final String message;

	LoginFailedRunnable(LoginResponseCallback owner, Context context, String message) {
		this.owner = owner;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		LoginAlert.loginDialog.dismiss();
		Toast.makeText(context, NetApi.parseErrorMessage(message), Toast.LENGTH_LONG).show();
		SessionStore.setLoggedIn(false);
	}
}
