/*
 * Handles status 417 for verify-code. It hides the verifying dialog, clears the stored access
 * token through the activity's tokenKeeper, and toasts the parsed message followed by a prompt to
 * log out and log in again.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class VerifyCodeTokenExpiredRunnable implements Runnable {
	
	final VerifyCodeResponseCallback callback;
	private final String response;
	
	VerifyCodeTokenExpiredRunnable(VerifyCodeResponseCallback callback, String response) {
		this.callback = callback;
		this.response = response;
    }
    
    @Override
    public void run() {
    	callback.clickListener.activity.verifyingDialog.dismiss();
        callback.clickListener.activity.tokenKeeper.cleanAccessToken();
        Toast.makeText(callback.clickListener.activity,
        		NetApi.parseErrorMessage(response) + "请退出重新登录",
        		Toast.LENGTH_LONG).show();
    }
}
