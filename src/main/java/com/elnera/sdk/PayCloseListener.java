/*
 * Closes the payment screen, then reports payFinish through PayActivity's static callback,
 * whatever state the payment page was in.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class PayCloseListener implements OnClickListener {

    final PayActivity activity;

    PayCloseListener(final PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
        PayActivity.sdkInterface.payFinish();
    }
}
