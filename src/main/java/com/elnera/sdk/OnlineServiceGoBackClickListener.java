/*
 * Back button for the online-service web page. It hides any visible progress dialog, then steps
 * back in the WebView's history; on the first page canGoBack is false and nothing more happens.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class OnlineServiceGoBackClickListener implements OnClickListener {
	final OnlineServiceActivity activity;

	OnlineServiceGoBackClickListener(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		}
	}
}
