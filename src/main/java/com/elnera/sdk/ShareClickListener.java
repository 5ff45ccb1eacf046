/*
 * Starts the SDK share flow, passing the demo activity as both arguments.
 */
package com.elnera.sdk;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	ShareClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.share(activity, activity);
    }
}
