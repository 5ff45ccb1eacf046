/*
 * Runs on the UI thread for verify replies other than 200 or 417. It dismisses the verifying
 * dialog and toasts the message that NetApi parses from the response body.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class VerifyCodeErrorRunnable implements Runnable {
	
	final VerifyCodeResponseCallback callback;
	private final String response;
	
	VerifyCodeErrorRunnable(VerifyCodeResponseCallback callback, String response) {
		this.callback = callback;
		this.response = response;
    }
    
    @Override
    public void run() {
    	callback.clickListener.activity.verifyingDialog.dismiss();
        Toast.makeText(callback.clickListener.activity,
        		NetApi.parseErrorMessage(response),
        		Toast.LENGTH_LONG).show();
    }
}
