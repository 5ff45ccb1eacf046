/*
 * Moves send-code network results onto the UI thread. Any HTTP result goes to
 * SendCodeResultRunnable with its code and body, and a transport error goes to
 * SendCodeNetworkErrorRunnable.
 */
package com.elnera.sdk;

import com.elnera.sdk.net.ResponseCallback;

class SendCodeResponseCallback implements ResponseCallback {
	
	final SendCodeClickListener clickListener;
	
	SendCodeResponseCallback(SendCodeClickListener clickListener) {
		this.clickListener = clickListener;
    }
    
    @Override
    public void onResult(final int code, final String response) {
        clickListener.activity.runOnUiThread(new SendCodeResultRunnable(this, code, response));
    }
    
    @Override
    public void onError(SdkException errorInfo) {
        clickListener.activity.runOnUiThread(new SendCodeNetworkErrorRunnable(this));
    }
}
