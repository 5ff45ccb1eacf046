/*
 * Opens the personal screen from the modify-password screen, using ModifyPwdActivity's static host
 * context and SDK interface.
 */
package com.elnera.sdk;

import android.view.View;

class ModifyPwdPersonalClickListener implements View.OnClickListener {
	ModifyPwdPersonalClickListener(ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		PersonalActivity.start(ModifyPwdActivity.hostContext, ModifyPwdActivity.sdkInterface);
	}

	final ModifyPwdActivity activity;
}
