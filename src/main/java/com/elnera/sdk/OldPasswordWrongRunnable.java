package com.elnera.sdk;

import android.widget.Toast;

class OldPasswordWrongRunnable implements Runnable {
    OldPasswordWrongRunnable(ModifyPwdResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.activity.progressDialog.dismiss();
        Toast.makeText(ModifyPwdActivity.hostContext, "旧密码错误", 1).show();
    }

    final ModifyPwdResultRunnable owner;
}
