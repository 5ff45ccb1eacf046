/*
 * Keeps the compose screen's counter showing how many characters are left out of 140.
 */
package com.elnera.sdk.share;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 140 characters are left.
 */
class ContentLengthWatcher implements TextWatcher {
	final EditContextActivity activity;

	ContentLengthWatcher(EditContextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after every edit; the count goes below zero past the limit, so 150 typed
		// characters show -10.
		activity.limitText.setText(String.valueOf(140 - s.length()));
	}
}
