package com.elnera.sdk;

import android.view.View;

/**
 * Starts registration, with the activity as both context and callback.
 */
class RegisterClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	RegisterClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.register(activity, activity);
    }
}
