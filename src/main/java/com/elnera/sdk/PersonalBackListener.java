/*
 * Returns from the personal screen to the game. It calls backToGame and finishes the screen in
 * PersonalActivity.hostContext when it is the bind-phone, bind-email or modify-password screen. It
 * then finishes the personal screen itself.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class PersonalBackListener implements OnClickListener {
    final PersonalActivity activity;

    PersonalBackListener(final PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A host of any other type, or null, fails every instanceof test and stays open.
        final Activity hostActivity = (Activity) PersonalActivity.hostContext;

        PersonalActivity.sdkInterface.backToGame();//回调，向游戏发送信息
        if (hostActivity instanceof BindPhoneActivity) {
            hostActivity.finish();
        }
        if (hostActivity instanceof BindEmailActivity) {
            hostActivity.finish();
        }
        if (hostActivity instanceof ModifyPwdActivity) {
            hostActivity.finish();
        }
        activity.finish();
    }
}
