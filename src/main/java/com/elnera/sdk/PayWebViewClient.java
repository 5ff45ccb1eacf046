/*
 * Keeps payment-page navigation inside the payment WebView and hides the loading dialog each time
 * a page finishes loading.
 */
package com.elnera.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {

    final PayActivity activity;

    PayWebViewClient(final PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        activity.runOnUiThread(new PayDismissRunnable(this));
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // 当前URL在webView中重新加载
        view.loadUrl(url);
        // Returning true after loadUrl marks the URL as handled here, so links open in this
        // WebView instead of an external browser.
        return true;
    }

}
