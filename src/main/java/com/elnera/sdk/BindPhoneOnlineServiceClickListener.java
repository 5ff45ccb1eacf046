/*
 * Opens OnlineServiceActivity from BindPhoneActivity.hostContext with 2 and the static
 * sdkInterface, leaving the bind-phone screen open.
 */
package com.elnera.sdk;

import android.view.View;

class BindPhoneOnlineServiceClickListener implements View.OnClickListener {
	final BindPhoneActivity activity;

	BindPhoneOnlineServiceClickListener(BindPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) { // 在线客服
		OnlineServiceActivity.start(BindPhoneActivity.hostContext,
			2,
			BindPhoneActivity.sdkInterface);
	}
}
