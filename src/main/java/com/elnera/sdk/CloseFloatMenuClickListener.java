/*
 * Closes the SDK floating menu through the static ElneraSDK.closeFloatMenu call, without passing
 * the activity.
 */
package com.elnera.sdk;

import android.view.View;

class CloseFloatMenuClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	CloseFloatMenuClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.closeFloatMenu();
    }
}
