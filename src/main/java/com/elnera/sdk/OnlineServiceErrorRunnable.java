/*
 * Stops the online service web view's current load, then shows the message from
 * NetApi.parseErrorMessage as a long toast on that activity.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class OnlineServiceErrorRunnable implements Runnable {
    OnlineServiceErrorRunnable(OnlineServiceActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    private final String message;
    final OnlineServiceActivity activity;

	@Override
	public void run() {
        activity.webView.stopLoading();
        Toast.makeText(activity, NetApi.parseErrorMessage(message), Toast.LENGTH_LONG).show();
    }
}
