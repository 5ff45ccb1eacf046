/*
 * Runs on the UI thread when QQ authorization reports an error. It follows the cancel path but
 * puts the UiError's errorDetail in the message before closing the QQ login activity.
 */
package com.elnera.sdk.thirdlogin;

import com.tencent.tauth.UiError;
import com.elnera.sdk.session.SessionStore;

class QqErrorRunnable implements Runnable {

    private final UiError error;
    final QqBaseListener listener;

    QqErrorRunnable(QqBaseListener listener, UiError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        QqLoginActivity.cusProcessDialog.dismiss();
        SessionStore.setLoggedIn(false);
        SdkMessageUtil.showMessage(listener.activity, "onError: " + error.errorDetail);
        SdkMessageUtil.dismissDialog();
        listener.activity.finish();
    }
}
