/*
 * Back button of the reset screen. It finishes the activity without sending a request or reporting
 * anything to the game.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class ResetPwdBackClickListener implements OnClickListener {
	final ResetPwdActivity activity;

	ResetPwdBackClickListener(final ResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
