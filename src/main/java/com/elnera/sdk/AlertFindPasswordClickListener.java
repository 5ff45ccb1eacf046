/*
 * Opens the find-password screen and passes along whatever is typed in the login alert's username
 * field.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;

import com.elnera.debug.ZqDebug;

class AlertFindPasswordClickListener implements View.OnClickListener {
    private final Context context;

    AlertFindPasswordClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ZqDebug.debug("测试", "==找密码==");
        // The trailing 1 is passed to FindPwdActivity.start unchanged.
        FindPwdActivity.start(context, LoginAlert.usernameInput.getText().toString(), 1);
    }
}
