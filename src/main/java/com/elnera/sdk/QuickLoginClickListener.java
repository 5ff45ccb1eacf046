package com.elnera.sdk;

import android.view.View;

/**
 * Quick login: same call as the normal login listener but with the third argument set to true.
 */
class QuickLoginClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	QuickLoginClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.login(activity, 0, true, false, activity);
    }
}
