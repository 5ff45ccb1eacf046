/*
 * Finishes the QQ login on the UI thread after binding returns 200. It dismisses the progress
 * dialog, shows a short toast and closes the screens that led here.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.LoginActivity;

class BindingSuccessRunnable implements Runnable {
    final QqBindingCallback callback;

    BindingSuccessRunnable(QqBindingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        QqLoginActivity.cusProcessDialog.dismiss();
        Toast.makeText(QqLoginActivity._Context, "登录成功", Toast.LENGTH_SHORT).show();
        Activity activity = (Activity) QqLoginActivity._Context;
        ZqDebug.debug("======Activity", "" + activity);
        // _Context is finished only when it is a LoginActivity, so any other activity passed as
        // the context stays open.
        if (activity instanceof LoginActivity) {
            activity.finish();
        }
        callback.listener.activity.finish();
    }
}
