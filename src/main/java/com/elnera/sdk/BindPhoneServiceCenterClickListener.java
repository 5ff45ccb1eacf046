/*
 * Opens GameCenterActivity like the game-center listener, but passes 2 instead of 0 as the third
 * argument; hostContext and sdkInterface are the static fields of BindPhoneActivity.
 */
package com.elnera.sdk;

import android.view.View;

class BindPhoneServiceCenterClickListener implements View.OnClickListener {
	final BindPhoneActivity activity;

	BindPhoneServiceCenterClickListener(BindPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GameCenterActivity.start(BindPhoneActivity.hostContext, null,
			2,
			BindPhoneActivity.sdkInterface);
	}
}
