package com.elnera.sdk.thirdlogin;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnera.sdk.share.ConstantS;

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
		// Checked when a page starts, before the redirect is fetched. The URL still carries the
		// token fragment that authorized parses.
		if (url.startsWith(ConstantS.REDIRECT_URL)) {
			view.stopLoading();
			activity.authorized(url);
			return;
		}
		super.onPageStarted(view, url, favicon);
	}
}
