package com.elnera.sdk;

import android.app.Activity;

class RegisterSuccessRunnable implements Runnable {
    final RegisterRequestCallback owner;

    RegisterSuccessRunnable(final RegisterRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.owner.owner.activity.requestDialog.dismiss();
        final Activity a1 = (Activity) PhoneActivateActivity.loginHost;
        final Activity a2 = (Activity) PhoneActivateActivity.registerHost;

        if (a2 instanceof RegisterActivity
            ) {
            ((Activity) a2).finish();
        }
        if (a1 instanceof LoginActivity
            ) {
            ((Activity) a1).finish();
        }
        this.owner.owner.owner.owner.activity.finish();
    }
}
