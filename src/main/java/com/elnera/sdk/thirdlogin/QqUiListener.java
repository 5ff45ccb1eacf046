/*
 * QQ SDK listener whose onComplete hands the same response on twice: as message 0 to the
 * activity's mHandler and to a new QqUserInfoThread that stores profile fields. Cancel and error
 * callbacks do nothing.
 */
package com.elnera.sdk.thirdlogin;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.elnera.debug.ZqDebug;

class QqUiListener implements IUiListener {

    final QqLoginActivity activity;

    QqUiListener(QqLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        ZqDebug.debug("======getAccessInfo_response", "" + response);
        // The message is sent first and the thread started after, so the handler and the thread
        // both work on one shared response object.
        Message message = new Message();
        message.obj = response;
        message.what = 0;
        activity.mHandler.sendMessage(message);
        (new QqUserInfoThread(this, response)).start();
    }

    @Override
    public void onError(UiError error) {
    }
}
