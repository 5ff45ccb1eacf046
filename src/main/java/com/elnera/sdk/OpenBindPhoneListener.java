/*
 * Opens the bind-phone screen from the personal screen, handing it PersonalActivity's static
 * sdkInterface as its callback.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class OpenBindPhoneListener implements OnClickListener {
    final PersonalActivity activity;

    OpenBindPhoneListener(final PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        BindPhoneActivity.start(activity,
                PersonalActivity.sdkInterface);
    }
}
