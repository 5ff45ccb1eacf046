/*
 * Cancels login: notifies the host through sdkInterface.canclelogin, also finishes the host
 * activity when it is a ResetPwdActivity, then closes the login screen.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.view.View;

class CancelLoginClick implements View.OnClickListener{
	
	final LoginActivity activity;
	CancelLoginClick(LoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The cast requires hostContext to be an Activity; any other Context throws
		// ClassCastException here, before canclelogin is reached.
		Activity activity_t = (Activity) LoginActivity.hostContext;
		LoginActivity.sdkInterface.canclelogin();
		if (activity_t instanceof ResetPwdActivity) {
			activity_t.finish();
		}
		activity.finish();
	}
}
