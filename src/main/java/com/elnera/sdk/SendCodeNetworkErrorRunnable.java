/*
 * Runs on the UI thread when the send-code request fails at the network level. It hides the
 * fetching dialog and toasts a network-error message, while the countdown keeps running.
 */
package com.elnera.sdk;

import android.widget.Toast;

class SendCodeNetworkErrorRunnable implements Runnable {
	
	final SendCodeResponseCallback callback;
	
	SendCodeNetworkErrorRunnable(SendCodeResponseCallback callback) {
		this.callback = callback;
    }
    
    @Override
    public void run() {
    	callback.clickListener.activity.fetchingDialog.dismiss();
        Toast.makeText(callback.clickListener.activity, "网络异常，请检查网络后重试", Toast.LENGTH_LONG).show();
    }
}
