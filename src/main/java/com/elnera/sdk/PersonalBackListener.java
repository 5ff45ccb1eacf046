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
        final Activity a2 = (Activity) PersonalActivity.hostContext;

        PersonalActivity.sdkInterface.backToGame();//回调，向游戏发送信息
        if (a2 instanceof BindPhoneActivity) {
            ((Activity) a2).finish();
        }
        if (a2 instanceof BindEmailActivity) {
            ((Activity) a2).finish();
        }
        if (a2 instanceof ModifyPwdActivity) {
            ((Activity) a2).finish();
        }
        activity.finish();
    }
}
