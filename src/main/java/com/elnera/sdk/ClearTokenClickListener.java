/*
 * Each click wipes the stored access token by building a new AccessTokenKeeper over the demo
 * activity and calling cleanAccessToken.
 */
package com.elnera.sdk;

import android.view.View;

import com.elnera.sdk.util.AccessTokenKeeper;

class ClearTokenClickListener implements View.OnClickListener {
	
	final DemoActivity activity;
	
	ClearTokenClickListener(DemoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        new AccessTokenKeeper(activity).cleanAccessToken();
    }
}
