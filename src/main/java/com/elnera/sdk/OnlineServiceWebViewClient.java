/*
 * Keeps the online-service progress dialog in step with page loads. onPageStarted posts
 * ShowProgressRunnable and onPageFinished posts DismissProgressRunnable. Every link is loaded
 * inside the same WebView.
 */
package com.elnera.sdk;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class OnlineServiceWebViewClient extends WebViewClient {
	final OnlineServiceActivity activity;

	OnlineServiceWebViewClient(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		// Dismissal is posted after the superclass handling, once per finished page.
		activity.runOnUiThread(new DismissProgressRunnable(this));
	}

	@Override
	public void onPageStarted(final WebView view, final String url,
			final Bitmap favicon) {
		activity.runOnUiThread(new ShowProgressRunnable(this));

		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// 当前URL在webView中重新加载
		view.loadUrl(url);
		// Loading the URL here and returning true tells the WebView the navigation is handled, so
		// the page opens in this view rather than another app.
		return true;
	}

}
