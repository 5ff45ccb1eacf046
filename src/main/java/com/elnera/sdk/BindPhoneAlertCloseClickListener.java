/*
 * Handles the close button on the phone-binding alert. It finishes the login or register screen
 * behind the alert when the matching static context is set, closes the alert, marks the session
 * logged in and reports login completion to the game.
 */
package com.elnera.sdk;

import android.view.View;

import com.elnera.sdk.session.SessionStore;

class BindPhoneAlertCloseClickListener implements View.OnClickListener {

	final BindPhoneAlertActivity activity;

	BindPhoneAlertCloseClickListener(BindPhoneAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.secondaryActivity instanceof LoginActivity) {
			if (BindPhoneAlertActivity.sourceContext != null) {
				activity.secondaryActivity.finish();
			}
		}

		if (activity.sourceActivity instanceof RegisterActivity) {
			if (BindPhoneAlertActivity.secondaryContext != null) {
				activity.sourceActivity.finish();

				BindPhoneAlertActivity.secondaryContext = null;
			}
		}

		activity.finish();

		// Set before loginFinish so that isLoggedIn() passes true to the game.
		SessionStore.setLoggedIn(true);

		BindPhoneAlertActivity.sdkInterface
				.loginFinish(SessionStore.isLoggedIn(), SessionStore
						.getUserId(), SessionStore.getUid(),
						SessionStore.getSessionKey());
	}
}
