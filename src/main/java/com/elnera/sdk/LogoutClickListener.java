/*
 * Logs out through ElneraSDK.loginOut, passing the demo activity as both arguments.
 */
package com.elnera.sdk;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	LogoutClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.loginOut(activity, activity);
    }
}
