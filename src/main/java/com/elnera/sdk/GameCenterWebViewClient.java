/*
 * Each page load is bracketed by runnables posted to the activity: one shows the dialog when the
 * page starts, another dismisses it when the page finishes, and a third variant runs after a load
 * error.
 */
package com.elnera.sdk;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The game center's WebViewClient: shows the loading dialog while a page loads and keeps links in
 * the same WebView.
 */
class GameCenterWebViewClient extends WebViewClient {
	final GameCenterActivity activity;

	GameCenterWebViewClient(GameCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.runOnUiThread(new ShowDialogRunnable(this));
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.runOnUiThread(new DismissDialogRunnable(this));
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.runOnUiThread(new DismissDialogIfShowingRunnable(this));
	}

	/**
	 * Returning true after loadUrl marks the load as handled, so each link loads in place and
	 * passes through onPageStarted again, which shows the dialog.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
