package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class FocusAccountListener implements OnClickListener {
	final RegisterActivity activity;

	FocusAccountListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.passwordInput.requestFocus();
	}
}
