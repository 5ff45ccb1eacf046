package com.elnera.sdk;

import android.view.View;

/**
 * Normal login: the third argument is false, which separates it from the quick login listener.
 */
class LoginClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	LoginClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.login(activity, 0, false, false, activity);
    }
}
