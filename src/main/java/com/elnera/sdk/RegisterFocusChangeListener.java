/*
 * Switches the registration password field between a placeholder and the user's entry. Gaining
 * focus clears the field. Losing focus saves the text into activity.password and shows it again,
 * or shows defaultPassword if nothing was typed.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class RegisterFocusChangeListener implements OnFocusChangeListener {
	final RegisterActivity activity;

	RegisterFocusChangeListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		final String defaultPassword = this.activity.defaultPassword;
		if (hasFocus) {// 获取焦点
			this.activity.passwordInput.setText("");
		} else {// 失去焦点
			this.activity.password = this.activity.passwordInput.getText()
					.toString();
			// Example: focus in, type nothing, focus out; password is stored as empty and the
			// field shows defaultPassword.
			if (this.activity.password == null
					|| "".equals(this.activity.password)) {
				this.activity.passwordInput.setText(defaultPassword);
			} else {
				this.activity.passwordInput.setText(this.activity.password);
			}
		}
	}
}
