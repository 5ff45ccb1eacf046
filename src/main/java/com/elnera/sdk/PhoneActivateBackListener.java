/*
 * Leaves phone activation without activating. It finishes a recorded registration screen, calls
 * backToGame and closes the activation screen.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class PhoneActivateBackListener implements OnClickListener {
	final PhoneActivateActivity activity;

	PhoneActivateBackListener(final PhoneActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Activity loginActivity = (Activity) PhoneActivateActivity.loginHost;
		final Activity registerActivity = (Activity) PhoneActivateActivity.registerHost;

		// Only the registration host is finished on this path; the screen in loginHost stays open.
		if (registerActivity instanceof RegisterActivity
			) {
			registerActivity.finish();
		}

		PhoneActivateActivity.sdkInterface.backToGame();
		this.activity.finish();
	}
}
