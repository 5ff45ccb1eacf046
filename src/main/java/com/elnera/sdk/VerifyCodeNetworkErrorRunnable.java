/*
 * Runs on the UI thread when the verify request fails at the network level. It dismisses the
 * verifying dialog and toasts a network-error message.
 */
package com.elnera.sdk;

import android.widget.Toast;

class VerifyCodeNetworkErrorRunnable implements Runnable {
	
	final VerifyCodeResponseCallback callback;
	
	VerifyCodeNetworkErrorRunnable(VerifyCodeResponseCallback callback) {
		this.callback = callback;
    }
    
    @Override
    public void run() {
    	callback.clickListener.activity.verifyingDialog.dismiss();
        Toast.makeText(callback.clickListener.activity, "网络异常，请检查网络后重试", Toast.LENGTH_LONG).show();
    }
}
