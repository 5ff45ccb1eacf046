/*
 * Starts an SDK payment with the fixed strings "1", "2" and "0", passing the demo activity as the
 * first and last arguments.
 */
package com.elnera.sdk;

import android.view.View;

class PayClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	PayClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        ElneraSDK.pay(activity, "1", "2", "0", activity);
    }
}
