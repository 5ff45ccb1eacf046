package com.elnera.sdk.share;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches the sign-in page: once it goes to the redirect address, Authorize takes over.
 */
class AuthorizeWebClient extends WebViewClient {

	final Authorize activity;

	AuthorizeWebClient(Authorize authorize) {
		activity = authorize;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// A prefix match, so the redirect still matches with its #fragment attached. Loading
		// stops, so the redirect address itself is never fetched.
		if (url.startsWith(ElneRaSDKTXShare.re_url)) {
			view.stopLoading();
			activity.authorized(url);
			return;
		}
		super.onPageStarted(view, url, favicon);
	}
}
