/*
 * Calls LoginAlert.sdkInterface.canclelogin and only then dismisses the login alert dialog.
 */
package com.elnera.sdk;

import android.view.View;

import com.elnera.debug.ZqDebug;

class CloseWindowClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ZqDebug.debug("测试", "==关窗口==");
        LoginAlert.sdkInterface.canclelogin();
        LoginAlert.alertDialog.dismiss();
    }
}
