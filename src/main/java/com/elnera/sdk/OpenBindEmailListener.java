/*
 * Opens the bind-email screen from the personal screen, passing on PersonalActivity's static
 * sdkInterface.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class OpenBindEmailListener implements OnClickListener {
	final PersonalActivity activity;

	OpenBindEmailListener(final PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		BindEmailActivity.start(activity, PersonalActivity.sdkInterface);
	}
}
