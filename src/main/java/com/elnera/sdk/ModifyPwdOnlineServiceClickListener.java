/*
 * Opens the online service screen from the modify-password screen with 2 as the middle argument.
 * It uses ModifyPwdActivity's static host context and SDK interface.
 */
package com.elnera.sdk;

import android.view.View;

class ModifyPwdOnlineServiceClickListener implements View.OnClickListener {
    ModifyPwdOnlineServiceClickListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OnlineServiceActivity.start(ModifyPwdActivity.hostContext, 2, ModifyPwdActivity.sdkInterface);
    }

    final ModifyPwdActivity activity;
}
