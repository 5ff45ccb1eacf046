/*
 * Logs out through ElneraSDK.loginOut with the personal screen's static SDK callback, then closes
 * the personal screen.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class LogoutListener implements OnClickListener {
	final PersonalActivity activity;

	LogoutListener(final PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		ElneraSDK.loginOut(activity, PersonalActivity.sdkInterface);
		activity.finish();
	}
}
