package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The page's back button acts as the back key: history back, then back to the game.
 */
class WebBackClickListener implements OnClickListener {

	final WebViewActivity activity;

	WebBackClickListener(final WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Goes through onBackPressed so the button and the back key always act the same.
		activity.onBackPressed();
	}
}
