/*
 * Opens the registration protocol page through ElneraSDK.openUrl with a fixed address and an
 * EmptySdkCallback, so any callback from that page is ignored.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class OpenProtocolListener implements OnClickListener {
	final RegisterActivity activity;

	OpenProtocolListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		ElneraSDK.openUrl(this.activity, "http://m.gamevendor.example/protocol.html",
				new EmptySdkCallback(this));
	}
}
