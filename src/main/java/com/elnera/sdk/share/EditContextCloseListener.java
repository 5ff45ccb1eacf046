/*
 * Hides the soft keyboard and then closes the compose screen.
 */
package com.elnera.sdk.share;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the compose screen, hiding the keyboard first.
 */
class EditContextCloseListener implements View.OnClickListener {
	final EditContextActivity activity;

	EditContextCloseListener(EditContextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The text box's window token is used to hide the keyboard before finish, so it does not
		// stay open.
		imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
		activity.finish();
	}
}
