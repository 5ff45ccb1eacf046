/*
 * Opens the registration screen from the login alert and hands it the SDK interface and the alert
 * dialog.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;

import com.elnera.debug.ZqDebug;

class AlertRegisterClickListener implements View.OnClickListener {
    private final Context context;

    AlertRegisterClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ZqDebug.debug("测试", "==注册==");
        // context fills both of RegisterActivity.start's first two parameters.
        RegisterActivity.start(context, context, LoginAlert.sdkInterface, LoginAlert.alertDialog);
    }
}
