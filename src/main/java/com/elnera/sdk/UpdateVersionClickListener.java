/*
 * Calls ElneraSDK.updateVersion with the fixed version string "1.0", passing the demo activity as
 * the first and last arguments.
 */
package com.elnera.sdk;

import android.view.View;

class UpdateVersionClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	UpdateVersionClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.updateVersion(activity, "1.0", activity);
    }
}
