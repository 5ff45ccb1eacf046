package com.elnera.sdk.thirdlogin;

import org.json.JSONObject;

/**
 * After user info arrives, this listener triggers a fetch of the access info. The JSON payload it
 * receives is not used.
 */
class QqUserInfoListener extends QqBaseListener {

    final QqLoginActivity activity2;

    QqUserInfoListener(QqLoginActivity qqloginactivity) {
        super(qqloginactivity);
        activity2 = qqloginactivity;
    }

    @Override
    protected void doComplete(JSONObject jsonobject) {
        activity2.getAccessInfo();
    }
}
