/*
 * Closes the dialog it was built with whenever the clicked view fires, and holds no other state.
 */
package com.elnera.sdk.share;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	private final Dialog dialog;
	DismissClickListener(Dialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
