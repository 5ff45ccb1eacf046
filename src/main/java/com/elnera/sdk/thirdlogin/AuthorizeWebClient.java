package com.elnera.sdk.thirdlogin;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches the sign-in page: once it redirects with an access token, Authorize takes over.
 */
class AuthorizeWebClient extends WebViewClient {

	final Authorize activity;

	AuthorizeWebClient(Authorize authorize) {
		activity = authorize;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (url.contains("access_token=")) {
			view.stopLoading();
			activity.authorized(url);
			return;
		}
		super.onPageStarted(view, url, favicon);
	}
}
