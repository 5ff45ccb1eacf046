/*
 * Shows a long toast containing the exception's message for a failed login, then closes the
 * activity's login dialog.
 */
package com.elnera.sdk;

import android.widget.Toast;

class LoginFailedTask implements Runnable {
	
	final LoginActivity activity;
	private final SdkException error;

	LoginFailedTask(LoginActivity activity,SdkException error){
		this.activity = activity;
		this.error = error;
	}
	
	@Override
	public void run() {
		Toast.makeText(activity,
				"Oops! login failed with error: " + error.getMessage(),
				Toast.LENGTH_LONG).show();
		activity.loginDialog.dismiss();
	}
}
