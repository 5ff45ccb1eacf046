/*
 * Handles the back button on the bind-email screen: it tells the game to resume, then closes this
 * screen, and also closes the screen it came from when that one is a PersonalActivity.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.view.View;

class BindEmailBackClickListener implements View.OnClickListener {

	final BindEmailActivity activity;

	BindEmailBackClickListener(BindEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Activity lastFromWhere = (Activity) BindEmailActivity.hostContext;
		BindEmailActivity.sdkInterface.backToGame();
		if (lastFromWhere instanceof PersonalActivity) {
			lastFromWhere.finish();
		}
		activity.finish();
	}
}
