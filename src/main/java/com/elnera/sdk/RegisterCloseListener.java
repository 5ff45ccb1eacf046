/*
 * Closes the registration screen without sending anything or calling the game.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterCloseListener implements OnClickListener {
	final RegisterActivity activity;

	RegisterCloseListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}
}
