/*
 * Opens the modify-password screen from the personal screen, passing on PersonalActivity's static
 * sdkInterface.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class OpenModifyPwdListener implements OnClickListener {
	final PersonalActivity activity;

	OpenModifyPwdListener(final PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		ModifyPwdActivity.start(activity, PersonalActivity.sdkInterface);
	}
}
