/*
 * Opens FindPwdActivity for whatever is typed in the username field, and stores that text as the
 * activity's enteredName.
 */
package com.elnera.sdk;

import android.view.View;

class FindPasswordClick implements View.OnClickListener{
	
	final LoginActivity activity;
	FindPasswordClick(LoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.enteredName = activity.usernameInput.getText().toString();
		FindPwdActivity.start(activity, activity.enteredName, 0);
	}
}
