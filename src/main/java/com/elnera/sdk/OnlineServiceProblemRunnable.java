/*
 * Shows a generic long error toast on OnlineServiceActivity's static host context and leaves the
 * web view as it is.
 */
package com.elnera.sdk;

import android.widget.Toast;

class OnlineServiceProblemRunnable implements Runnable {
    OnlineServiceProblemRunnable(OnlineServiceActivity activity) {
        this.activity = activity;
    }

    final OnlineServiceActivity activity;

    @Override
    public void run() {
        Toast.makeText(OnlineServiceActivity.hostContext, "哎呀! 出问题了!", Toast.LENGTH_LONG).show();
    }
}
