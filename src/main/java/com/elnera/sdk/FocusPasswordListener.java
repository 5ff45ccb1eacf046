/*
 * Moves keyboard focus to the registration screen's password field when the attached view is
 * clicked.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class FocusPasswordListener implements OnClickListener {
	final RegisterActivity activity;

	FocusPasswordListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.passwordInput.requestFocus();
	}
}
