/*
 * Closes the bind-email progress dialog, reached through host.owner.activity, and shows the
 * server's parsed message as a toast on the static BindEmailActivity.hostContext, which must
 * already be set when this runs.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class BindEmailResultTask implements Runnable {
	final BindEmailResponseCallback host;
	private final String message;

	BindEmailResultTask(BindEmailResponseCallback bindEmailResponseCallback,
		String message) {
		super();
		host = bindEmailResponseCallback;
		this.message = message;
	}

	@Override
	public void run() {
		host.owner.activity.progressDialog.dismiss();
		Toast.makeText(BindEmailActivity.hostContext,
			NetApi.parseErrorMessage(message), Toast.LENGTH_LONG)
			.show();
	}
}
