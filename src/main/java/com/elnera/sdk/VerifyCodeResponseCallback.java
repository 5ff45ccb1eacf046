/*
 * Moves verify-code results onto the UI thread and branches on status here. Status 200 goes to the
 * success runnable, 417 to the token-expired runnable, and other codes to the error runnable. A
 * transport error goes to the network-error runnable.
 */
package com.elnera.sdk;

import com.elnera.sdk.net.ResponseCallback;

class VerifyCodeResponseCallback implements ResponseCallback {
	
	final VerifyCodeClickListener clickListener;
	
	VerifyCodeResponseCallback(VerifyCodeClickListener clickListener) {
		this.clickListener = clickListener;
    }
    
    @Override
    public void onResult(final int code, final String response) {
        if (code == 200) {
            clickListener.activity.runOnUiThread(new VerifyCodeSuccessRunnable(this, response));
        } else if (code == 417) {
            clickListener.activity.runOnUiThread(new VerifyCodeTokenExpiredRunnable(this, response));
        } else {
            clickListener.activity.runOnUiThread(new VerifyCodeErrorRunnable(this, response));
        }
    }
    
    @Override
    public void onError(SdkException errorInfo) {
        clickListener.activity.runOnUiThread(new VerifyCodeNetworkErrorRunnable(this));
    }
}
