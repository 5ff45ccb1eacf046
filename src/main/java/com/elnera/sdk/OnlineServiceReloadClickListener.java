/*
 * Reload button for the online-service page. It hides any visible progress dialog, then asks the
 * WebView to load the current page again.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class OnlineServiceReloadClickListener implements OnClickListener {
	final OnlineServiceActivity activity;

	OnlineServiceReloadClickListener(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.webView.reload();
	}
}
