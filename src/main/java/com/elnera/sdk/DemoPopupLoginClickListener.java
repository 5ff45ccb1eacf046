package com.elnera.sdk;

import android.view.View;

/**
 * Popup login (LoginAlert): same call as the normal login listener but with the third argument set to true.
 */
class DemoPopupLoginClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	DemoPopupLoginClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        // Keep the other arguments matching DemoLoginClickListener so only the popup flag differs.
        ElneraSDK.login(activity, 0, true, false, activity);
    }
}
