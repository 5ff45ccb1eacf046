/*
 * Copies the checkbox state into the static LoginActivity.rememberPassword, true when checked and
 * false otherwise; being static, the value holds the last toggle from any instance.
 */
package com.elnera.sdk;

import android.widget.CompoundButton;

class RememberCheckChange implements CompoundButton.OnCheckedChangeListener {

	final LoginActivity activity;

	RememberCheckChange(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			LoginActivity.rememberPassword = true;
		} else {
			LoginActivity.rememberPassword = false;
		}
	}

}
