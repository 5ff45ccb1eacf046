/*
 * UI-thread reaction to a 416 reply: shows a long toast asking the user to tap login again and
 * closes Authorize. AuthorizeCallback has already cleared the stored values.
 */
package com.elnera.sdk.thirdlogin;

import android.widget.Toast;

class AuthorizeTokenErrorTask implements Runnable {

    final AuthorizeCallback owner;

    AuthorizeTokenErrorTask(AuthorizeCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        Toast.makeText(Authorize.callerContext, "Token异常,请再次点击登录按钮", Toast.LENGTH_LONG).show();
        owner.activity.finish();
    }
}
