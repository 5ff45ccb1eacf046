/*
 * Dialog button listener that finishes the Authorize activity whatever button index arrives in
 * which.
 */
package com.elnera.sdk.thirdlogin;

import android.content.DialogInterface;

class AuthorizeDismissListener implements DialogInterface.OnClickListener {

    final Authorize activity;

    AuthorizeDismissListener(Authorize authorize) {
        activity = authorize;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
