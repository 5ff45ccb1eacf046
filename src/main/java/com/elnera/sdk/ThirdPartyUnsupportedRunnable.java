/*
 * Shows a long toast on PersonalActivity.hostContext saying this feature is not available for
 * third-party logins.
 */
package com.elnera.sdk;

import android.widget.Toast;

class ThirdPartyUnsupportedRunnable implements Runnable {
	final PersonalActivity activity;

	ThirdPartyUnsupportedRunnable(final PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(PersonalActivity.hostContext, "对不起，第三方登录暂不支持此功能!",
				Toast.LENGTH_LONG).show();
	}
}
