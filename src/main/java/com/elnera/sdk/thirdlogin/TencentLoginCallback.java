/*
 * Handles the server reply to TencentLogin's token login. onResult first dismisses the shared
 * dialog, then queues one UI task by status: 200 goes to TencentLoginSuccessTask, 416 to
 * TencentTokenErrorTask, anything else to TencentLoginFailTask. A transport error marks the
 * session logged out, clears the stored Tencent values and queues TencentLoginClearTask.
 */
package com.elnera.sdk.thirdlogin;

import android.content.Context;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.LoginActivity;
import com.elnera.sdk.SdkException;
import com.elnera.sdk.ElneraSDKInterface;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.session.SessionStore;

class TencentLoginCallback implements ResponseCallback {

    final TencentLogin login;
    private final Context context;
    private final ElneraSDKInterface callback;

    TencentLoginCallback(TencentLogin login, Context context,
            ElneraSDKInterface callback) {
        this.login = login;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(int networkStatus, String responseBody) {
        ZqDebug.debug("======TencentLogin_elneRa_PhoneThirdBinding_onComplete", "======");
        ZqDebug.debug("======TencentLogin_elneRa_PhoneThirdBinding_onComplete_networkStatus", "" + networkStatus);
        TencentLogin.cusProcessDialog.dismiss();

        if (networkStatus == 200) {
            // Set on the callback's thread before the success task is queued.
            LoginActivity.extraValue = "2";
            login.runOnUiThread(new TencentLoginSuccessTask(this, context, responseBody, callback));
        } else if (networkStatus == 416) {
            // 416: the server rejected the token
            login.runOnUiThread(new TencentTokenErrorTask(this, context));
        } else {
            login.runOnUiThread(new TencentLoginFailTask(this, context, responseBody));
        }
    }

    @Override
    public void onError(SdkException e) {
        ZqDebug.debug("======TencentLogin_elneRa_PhoneThirdBinding_onError", "======");
        SessionStore.setLoggedIn(false);
        // This drops NICK, head and the token fields written by TencentAuthListener, so a later
        // attempt has none of them to reuse.
        Util.clearSharePersistent(context);
        login.runOnUiThread(new TencentLoginClearTask(this));
        e.printStackTrace();
    }
}
