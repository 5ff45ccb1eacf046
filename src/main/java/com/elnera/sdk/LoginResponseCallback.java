/*
 * Receives the outcome of the login request and hands the follow-up to the UI thread through
 * LoginAlert.activity. A 200 reply that NetApi.parseLoginResponse turns into non-null params leads
 * to LoginSuccessRunnable. Status 417 leads to LoginKickedRunnable, any other reply to
 * LoginFailedRunnable, and a transport error to NetworkErrorRunnable.
 */
package com.elnera.sdk;

import android.content.Context;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;

class LoginResponseCallback implements ResponseCallback {
    final AlertLoginClickListener owner;
    private final Context context;

    LoginResponseCallback(AlertLoginClickListener owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResult(int statusCode, String response) {
        LoginAlert.loginDialog.dismiss();
        ZqDebug.debug("loginComplete", response);
        if (statusCode == 200) {
            // The parsed params stay in LoginAlert.pendingParams after this callback returns.
            LoginAlert.pendingParams = NetApi.parseLoginResponse(response, context);
            // A 200 reply that parses to null falls through: it is not 417, so it ends in
            // LoginFailedRunnable.
            if (LoginAlert.pendingParams != null) {
                LoginActivity.extraValue = "001";
                LoginAlert.activity.runOnUiThread(new LoginSuccessRunnable(this, context));
                return;
            }
        }
        if (statusCode == 417) {
            LoginAlert.activity.runOnUiThread(new LoginKickedRunnable(this, context, response));
            return;
        }
        LoginAlert.activity.runOnUiThread(new LoginFailedRunnable(this, context, response));
    }

    @Override
    public void onError(SdkException error) {
        LoginAlert.activity.runOnUiThread(new NetworkErrorRunnable(this, context));
    }
}
