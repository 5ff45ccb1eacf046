/*
 * Opens GameCenterActivity from BindPhoneActivity.hostContext with a null second argument and 0,
 * handing over the static sdkInterface; the bind-phone screen stays open.
 */
package com.elnera.sdk;

import android.view.View;

//游戏中心
class BindPhoneGameCenterClickListener implements View.OnClickListener {
	final BindPhoneActivity activity;

	BindPhoneGameCenterClickListener(BindPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GameCenterActivity.start(BindPhoneActivity.hostContext, null,
			0, BindPhoneActivity.sdkInterface);
	}
}
