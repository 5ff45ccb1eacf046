package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.session.SessionStore;

/**
 * Closes the bind-email progress dialog, keeps the bound address in the session and closes the
 * screen. It must run on the UI thread.
 */
class BindEmailSuccessTask implements Runnable {
	final BindEmailResponseCallback host;

	BindEmailSuccessTask(BindEmailResponseCallback host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.owner.activity.progressDialog.dismiss();
		Toast.makeText(BindEmailActivity.hostContext, "绑定成功", Toast.LENGTH_LONG).show();
		// The email stored is the field's text when the reply arrives, which may differ from the
		// text that was sent.
		SessionStore.setEmail(host.owner.activity.bindMailText.getText().toString());
		host.owner.activity.finish();
	}
}
