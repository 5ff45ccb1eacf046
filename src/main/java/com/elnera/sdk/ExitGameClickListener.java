/*
 * Opens the SDK exit prompt, passing the demo activity as both arguments to ElneraSDK.exitGame.
 */
package com.elnera.sdk;

import android.view.View;

class ExitGameClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	ExitGameClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.exitGame(activity, activity);
    }
}
