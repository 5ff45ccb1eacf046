/*
 * Handles status 417 for send-code. It hides the fetching dialog, clears the stored access token
 * through the activity's tokenKeeper, and toasts the parsed server message followed by a prompt to
 * log out and log in again.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class SendCodeTokenExpiredRunnable implements Runnable {
	
	final SendCodeResultRunnable resultRunnable;
	private final String response;
	
	SendCodeTokenExpiredRunnable(SendCodeResultRunnable resultRunnable, String response) {
		this.resultRunnable = resultRunnable;
		this.response = response;
    }
    
    @Override
    public void run() {
    	resultRunnable.callback.clickListener.activity.fetchingDialog.dismiss();                            
        resultRunnable.callback.clickListener.activity.tokenKeeper.cleanAccessToken();
        Toast.makeText(resultRunnable.callback.clickListener.activity,
        		NetApi.parseErrorMessage(response) + "请退出重新登录",
        		Toast.LENGTH_LONG).show();
    }
}
