/*
 * Leaves the modify-password screen and returns to the game. If the host context is a
 * PersonalActivity it is finished first, then the SDK interface's backToGame runs and this
 * activity closes.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.view.View;

class ModifyPwdBackClickListener implements View.OnClickListener {
    ModifyPwdBackClickListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        // The cast needs hostContext to be an Activity; any other Context type throws
        // ClassCastException here.
        Activity hostActivity = (Activity) ModifyPwdActivity.hostContext;
        if (hostActivity instanceof PersonalActivity) {
            hostActivity.finish();
        }
        ModifyPwdActivity.sdkInterface.backToGame();
        activity.finish();
    }

    final ModifyPwdActivity activity;
}
