/*
 * QQ listener whose doComplete ignores the JSON values and calls the activity's getAccessInfo.
 */
package com.elnera.sdk.thirdlogin;

import org.json.JSONObject;

class QqUserInfoListener extends QqBaseListener {

    QqUserInfoListener(QqLoginActivity activity) {
        super(activity);
    }

    @Override
    protected void doComplete(JSONObject values) {
        activity.getAccessInfo();
    }
}
