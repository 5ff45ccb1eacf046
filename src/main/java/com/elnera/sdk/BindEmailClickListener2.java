package com.elnera.sdk;

import android.view.View;

/**
 * Opens the game center with the static host context and callback instead of the activity it
 * holds.
 */
class BindEmailClickListener2 implements View.OnClickListener {
	
	final BindEmailActivity activity;
	
	BindEmailClickListener2(BindEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GameCenterActivity.start(BindEmailActivity.hostContext, null, 0,
				BindEmailActivity.sdkInterface);
	}
}
