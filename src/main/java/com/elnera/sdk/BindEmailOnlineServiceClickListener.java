/*
 * Opens the online service screen from the bind-email screen. It uses BindEmailActivity's static
 * host context and SDK interface, not the stored activity.
 */
package com.elnera.sdk;

import android.view.View;

class BindEmailOnlineServiceClickListener implements View.OnClickListener {
    BindEmailOnlineServiceClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The 2 is passed to OnlineServiceActivity.start unchanged.
        OnlineServiceActivity.start(BindEmailActivity.hostContext, 2, BindEmailActivity.sdkInterface);
    }

    final BindEmailActivity activity;
}
