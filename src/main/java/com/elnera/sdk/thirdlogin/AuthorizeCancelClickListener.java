/*
 * Closes the Authorize screen when its cancel control is clicked, after a short toast and a debug
 * log of the caller context.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;

class AuthorizeCancelClickListener implements View.OnClickListener {

    final Authorize activity;

    AuthorizeCancelClickListener(Authorize authorize) {
        activity = authorize;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "已取消", Toast.LENGTH_SHORT).show();
        // The cast throws ClassCastException if callerContext is not an Activity.
        ZqDebug.debug("======Authorize_Activity", "" + (Activity) Authorize.callerContext);
        activity.finish();
    }
}
