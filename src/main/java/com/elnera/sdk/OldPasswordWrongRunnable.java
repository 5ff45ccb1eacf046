/*
 * Handles a 416 reply to a password change by hiding the progress dialog and showing a long toast
 * on the host context saying the old password is wrong.
 */
package com.elnera.sdk;

import android.widget.Toast;

class OldPasswordWrongRunnable implements Runnable {
    OldPasswordWrongRunnable(ModifyPwdResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.activity.progressDialog.dismiss();
        Toast.makeText(ModifyPwdActivity.hostContext, "旧密码错误", Toast.LENGTH_LONG).show();
    }

    final ModifyPwdResultRunnable owner;
}
