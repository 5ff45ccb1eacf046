/*
 * Starts SDK registration, passing the demo activity as both arguments to ElneraSDK.register.
 */
package com.elnera.sdk;

import android.view.View;

class DemoRegisterClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	DemoRegisterClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.register(activity, activity);
    }
}
