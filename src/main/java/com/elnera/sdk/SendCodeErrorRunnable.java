/*
 * Runs on the UI thread when send-code returns a status other than 200 or 417. It dismisses the
 * activity's verifying dialog and toasts the error message that NetApi parses from the response
 * body.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class SendCodeErrorRunnable implements Runnable {
	
	final SendCodeResultRunnable resultRunnable;
	private final String response;
	
	SendCodeErrorRunnable(SendCodeResultRunnable resultRunnable, String response) {
		this.resultRunnable = resultRunnable;
		this.response = response;
    }
    
    @Override
    public void run() {
    	resultRunnable.callback.clickListener.activity.verifyingDialog.dismiss();
        Toast.makeText(resultRunnable.callback.clickListener.activity, NetApi.parseErrorMessage(response), Toast.LENGTH_LONG).show();
    }
}
