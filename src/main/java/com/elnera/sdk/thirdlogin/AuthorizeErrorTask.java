/*
 * Runs on the UI thread after a failed Authorize request: hides the shared progress dialog, logs
 * the exception and wipes the stored Tencent values. Unlike the 416 path, the activity is left
 * open.
 */
package com.elnera.sdk.thirdlogin;

import android.util.Log;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.elnera.sdk.SdkException;

class AuthorizeErrorTask implements Runnable {

    final AuthorizeCallback owner;
    private final SdkException error;

    AuthorizeErrorTask(AuthorizeCallback callback, SdkException exception) {
        owner = callback;
        error = exception;
    }

    @Override
    public void run() {
        Authorize.progressDialog.dismiss();
        Log.d("==onError", "" + error);
        Util.clearSharePersistent(Authorize.callerContext);
    }
}
