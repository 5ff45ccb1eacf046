/*
 * Calls viewFloatMenu with mode 0 and "0" for both string arguments. It differs from the show
 * listener only in that first integer.
 */
package com.elnera.sdk;

import android.view.View;

class FloatMenuOpenClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	FloatMenuOpenClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.viewFloatMenu(activity, 0, "0", "0", activity);
    }
}
