/*
 * Dispatches the send-code reply by status. Status 200 toasts that the code was sent, 417 goes to
 * the token-expired handler, and any other code goes to the error handler. The fetching dialog is
 * dismissed first in each case.
 */
package com.elnera.sdk;

import android.widget.Toast;

class SendCodeResultRunnable implements Runnable {
	
	final SendCodeResponseCallback callback;
	private final int code;
	private final String response;
	
	SendCodeResultRunnable(SendCodeResponseCallback callback, int code, String response) {
		this.callback = callback;
		this.code = code;
		this.response = response;
    }
    
    @Override
    public void run() {
    	callback.clickListener.activity.fetchingDialog.dismiss();
        if (code == 200) {
            // 验证码发送成功
            Toast.makeText(callback.clickListener.activity, "验证码已发送至手机", Toast.LENGTH_LONG).show();
        } else if (code == 417) {
            // This already runs on the UI thread, so runOnUiThread executes the runnable
            // immediately instead of queuing it.
            callback.clickListener.activity.runOnUiThread(new SendCodeTokenExpiredRunnable(this, response));
        } else {
            callback.clickListener.activity.runOnUiThread(new SendCodeErrorRunnable(this, response));
        }
    }
}
