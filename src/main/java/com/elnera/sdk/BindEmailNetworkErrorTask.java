package com.elnera.sdk;

import android.widget.Toast;

/**
 * Closes the bind-email progress dialog after a transport error and asks the user to check the
 * network. It must run on the UI thread.
 */
class BindEmailNetworkErrorTask implements Runnable {
	final BindEmailResponseCallback host;

	BindEmailNetworkErrorTask(BindEmailResponseCallback host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.owner.activity.progressDialog.dismiss();
		// The toast uses the static host context. The bind-email screen stays open so the user can
		// retry.
		Toast.makeText(BindEmailActivity.hostContext, "网络异常，请检查网络后重试",
			Toast.LENGTH_LONG).show();
	}
}
