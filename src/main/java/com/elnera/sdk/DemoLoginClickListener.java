package com.elnera.sdk;

import android.view.View;

/**
 * Normal login: the third argument is false, which separates it from the popup login listener.
 */
class DemoLoginClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	DemoLoginClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        // The activity is passed both as the context and as the last argument.
        ElneraSDK.login(activity, 0, false, false, activity);
    }
}
