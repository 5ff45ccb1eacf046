/*
 * Keeps every link in the activity's WebView, and closes the loading dialog when a page finishes
 * or fails.
 */
package com.elnera.sdk;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page's WebView and closes the loading dialog when a page ends or fails.
 */
class WebViewPageClient extends WebViewClient {

	final WebViewActivity activity;

	WebViewPageClient(final WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Each page start queues message 1 for the activity's handler 20000 ms later, so a slow
		// load can end with a timeout.
		activity.handler.sendEmptyMessageDelayed(1, 20000);
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		// Dismissing on finish and on error ensures the dialog never waits for the delayed
		// message.
		activity.progressDialog.dismiss();
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.progressDialog.dismiss();
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// 当前URL在webView中重新加载
		view.loadUrl(url);
		// True means the app has handled the URL; the loadUrl above loads it in this same view.
		return true;
	}
}
