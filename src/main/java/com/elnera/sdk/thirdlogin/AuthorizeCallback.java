/*
 * Handles the server's reply to the login request made from Authorize. Status 200 sets
 * LoginActivity.extraValue and queues AuthorizeSuccessTask with the body. Status 416 clears the
 * stored Tencent values and queues AuthorizeTokenErrorTask. Any other status dismisses the shared
 * progress dialog and shows the parsed error, and a transport failure queues AuthorizeErrorTask.
 */
package com.elnera.sdk.thirdlogin;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.LoginActivity;
import com.elnera.sdk.SdkException;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;

class AuthorizeCallback implements ResponseCallback {

    /**
     * Activity whose runOnUiThread queues every follow-up task; the tasks reach it again through
     * owner.activity.
     */
    final Authorize activity;

    AuthorizeCallback(Authorize authorize) {
        activity = authorize;
    }

    @Override
    public void onResult(int networkStatus, String responseBody) {
        ZqDebug.debug("======Authorize_elneRa_PhoneThirdBinding_onComplete", "======");
        ZqDebug.debug("======Authorize_elneRa_PhoneThirdBinding_onComplete_networkStatus", "" + networkStatus);

        if (networkStatus == 200) {
            LoginActivity.extraValue = "2";
            activity.runOnUiThread(new AuthorizeSuccessTask(this, responseBody));
        } else if (networkStatus == 416) {
            // 416: the server rejected the token
            Util.clearSharePersistent(Authorize.callerContext);
            activity.runOnUiThread(new AuthorizeTokenErrorTask(this));
        } else {
            Authorize.progressDialog.dismiss();
            // showMessage logs the text and itself posts the display to the UI thread, so no extra
            // runOnUiThread is needed here.
            SdkMessageUtil.showMessage(activity, NetApi.parseErrorMessage(responseBody));
        }
    }

    @Override
    public void onError(SdkException e) {
        ZqDebug.debug("======Authorize_elneRa_PhoneThirdBinding_onError", "======");
        activity.runOnUiThread(new AuthorizeErrorTask(this, e));
    }
}
