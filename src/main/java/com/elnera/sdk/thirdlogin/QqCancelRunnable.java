/*
 * Runs on the UI thread when the user cancels QQ authorization. It dismisses both dialogs, marks
 * the session logged out, shows a cancel message and closes the QQ login activity.
 */
package com.elnera.sdk.thirdlogin;

import com.elnera.sdk.session.SessionStore;

class QqCancelRunnable implements Runnable {
    final QqBaseListener listener;

    QqCancelRunnable(QqBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        QqLoginActivity.cusProcessDialog.dismiss();
        SessionStore.setLoggedIn(false);
        SdkMessageUtil.showMessage(listener.activity, "onCancel: ");
        SdkMessageUtil.dismissDialog();
        listener.activity.finish();
    }
}
