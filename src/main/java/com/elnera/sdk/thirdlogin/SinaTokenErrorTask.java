/*
 * Handles a 416 token rejection in the Sina flow on the UI thread: hides SinaAccess's progress
 * dialog, shows a toast asking the user to tap the Sina login again and finishes the access
 * activity.
 */
package com.elnera.sdk.thirdlogin;

import android.widget.Toast;

import com.elnera.debug.ZqDebug;

class SinaTokenErrorTask implements Runnable {

    final SinaBindingCallback owner;

    SinaTokenErrorTask(SinaBindingCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        ZqDebug.debug("======networkstatus416", "======");
        SinaAccess.cusProcessDialog.dismiss();
        Toast.makeText(owner.access,
                "token异常,请重新点击新浪微博登录按钮", 2000).show();
        owner.access.finish();
    }
}
