/*
 * Close button of the bind-phone screen: finishes only that activity, without touching the host
 * screen or calling backToGame.
 */
package com.elnera.sdk;

import android.view.View;

class BindPhoneCloseClickListener implements View.OnClickListener {
	final BindPhoneActivity activity;

	BindPhoneCloseClickListener(BindPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
