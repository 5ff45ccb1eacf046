/*
 * Opens the game center with no URL and mode 0. It uses the host context and SDK interface held in
 * static fields of BindEmailActivity.
 */
package com.elnera.sdk;

import android.view.View;

class BindEmailGameCenterClickListener implements View.OnClickListener {
	
	final BindEmailActivity activity;
	
	BindEmailGameCenterClickListener(BindEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GameCenterActivity.start(BindEmailActivity.hostContext, null, 0,
				BindEmailActivity.sdkInterface);
	}
}
