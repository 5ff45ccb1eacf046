/*
 * Runs on the UI thread after a 200 verify reply. It dismisses the dialog, saves the response,
 * starts the reset-password screen with the account, the pass code from SessionStore and the
 * source type, then finishes the find-password screen.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class VerifyCodeSuccessRunnable implements Runnable {
	
	final VerifyCodeResponseCallback callback;
	private final String response;
	
	VerifyCodeSuccessRunnable(VerifyCodeResponseCallback callback, String response) {
		this.callback = callback;
		this.response = response;
    }
    
    @Override
    public void run() {
    	callback.clickListener.activity.verifyingDialog.dismiss();
        //记住账号
        FindPwdActivity.pendingText = callback.clickListener.activity.usernameInput.getText().toString();
        //提示信息
        Toast.makeText(callback.clickListener.activity, "验证成功", Toast.LENGTH_SHORT).show();
        // This runs before the next step, which reads the pass validate code from SessionStore.
        NetApi.saveValidateCodeResponse(response, callback.clickListener.activity);
        // The reset screen is started from the static host context, so it does not depend on the
        // activity finished below.
        ResetPwdActivity.start(FindPwdActivity.hostContext, FindPwdActivity.pendingText,
        		SessionStore.getPassValidateCode(), FindPwdActivity.sourceType);
        callback.clickListener.activity.finish();
    }
}
