/*
 * Posted by QqBindingCallback when the server rejects the QQ token with status 416. It dismisses
 * the progress dialog, tells the user, logs out and restarts QQ login with the "all" scope and a
 * fresh QqUserInfoListener.
 */
package com.elnera.sdk.thirdlogin;

import android.widget.Toast;

class TokenExpiredRunnable implements Runnable {
    final QqBindingCallback callback;

    TokenExpiredRunnable(QqBindingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        QqLoginActivity.cusProcessDialog.dismiss();
        Toast.makeText(callback.listener.activity, "Token异常,需要重新获取,正在跳转登录", 500).show();
        // Logging out first discards the rejected token, then a fresh sign-in runs.
        QqLoginActivity.mQQAuth.logout(callback.listener.activity);
        QqLoginActivity.mTencent.login(callback.listener.activity, "all", new QqUserInfoListener(callback.listener.activity));
    }
}
