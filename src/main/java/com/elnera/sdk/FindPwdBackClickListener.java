/*
 * The back button on the find-password screen finishes its activity on each click.
 */
package com.elnera.sdk;

import android.view.View;

class FindPwdBackClickListener implements View.OnClickListener {
	
	final FindPwdActivity activity;
	
	FindPwdBackClickListener(FindPwdActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
