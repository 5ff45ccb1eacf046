/*
 * Calls viewFloatMenu with mode 1 and "0" for both string arguments. It differs from the open
 * listener only in that first integer.
 */
package com.elnera.sdk;

import android.view.View;

class FloatMenuShowClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	FloatMenuShowClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.viewFloatMenu(activity, 1, "0", "0", activity);
    }
}
