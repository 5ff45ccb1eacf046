/*
 * Opens RegisterActivity with the host context and sdkInterface held statically on LoginActivity,
 * passing false as the last argument.
 */
package com.elnera.sdk;

import android.view.View;

class RegisterClick implements View.OnClickListener{
	
	final LoginActivity activity;
	RegisterClick(LoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		RegisterActivity.start(activity,
				LoginActivity.hostContext, LoginActivity.sdkInterface, false);
	}
}
