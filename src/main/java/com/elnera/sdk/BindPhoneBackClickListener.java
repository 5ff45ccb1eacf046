/*
 * Back button of the bind-phone screen: finishes the host screen too when it is a
 * PersonalActivity, calls backToGame on the shared SDK interface, then closes the bind-phone
 * screen.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.view.View;

class BindPhoneBackClickListener implements View.OnClickListener {
	final BindPhoneActivity activity;

	BindPhoneBackClickListener(BindPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Activity personalActivity = (Activity) BindPhoneActivity.hostContext;
		if (personalActivity instanceof PersonalActivity) {
			personalActivity.finish();
		}

		BindPhoneActivity.sdkInterface.backToGame();
		activity.finish();
	}
}
