/*
 * Dialog listener that retries the authorize page. With a network it reloads activity.url in the
 * web view, otherwise it posts message 100 to the activity's handler.
 */
package com.elnera.sdk.thirdlogin;

import android.content.DialogInterface;
import android.os.Message;

import com.tencent.weibo.sdk.android.api.util.Util;

class AuthorizeRetryListener implements DialogInterface.OnClickListener {

    final Authorize activity;

    AuthorizeRetryListener(Authorize authorize) {
        activity = authorize;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Util.isNetworkAvailable(activity)) {
            activity.webView.loadUrl(activity.url);
        } else {
            // Message.obtain takes a message from the platform pool; only what is set, so the
            // handler gets no obj.
            Message message = Message.obtain();
            message.what = 100;
            activity.handler.sendMessage(message);
        }
    }
}
