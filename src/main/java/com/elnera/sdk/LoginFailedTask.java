package com.elnera.sdk;

import android.widget.Toast;

class LoginFailedTask implements Runnable {
	
	final LoginActivity activity;
	private final ErrorInfo error;

	LoginFailedTask(LoginActivity activity,ErrorInfo error){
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
