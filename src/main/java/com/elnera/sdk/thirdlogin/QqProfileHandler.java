/*
 * Main-thread handler for QQ profile results. Message code 0 carries a JSONObject; when it has
 * "nickname", that value becomes the session uid and the gender is logged. Every other code,
 * including 1, lands in default and does nothing.
 */
package com.elnera.sdk.thirdlogin;

import android.os.Handler;
import android.os.Message;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.session.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

class QqProfileHandler extends Handler {

    final QqLoginActivity activity;

    QqProfileHandler(QqLoginActivity loginActivity) {
        super();
        activity = loginActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // For code 0, obj must be a JSONObject or this cast throws ClassCastException.
                JSONObject jsonobject = (JSONObject) message.obj;
                ZqDebug.debug("======mHandler_response", "" + jsonobject);
                if (jsonobject.has("nickname")) {
                    try {
                        String nickname = jsonobject.getString("nickname");
                        // A missing gender makes getString throw before setUid runs, so the uid
                        // stays unchanged and only the stack trace is printed.
                        String gender = jsonobject.getString("gender");
                        SessionStore.setUid(nickname);
                        ZqDebug.debug("======nickname", nickname);
                        ZqDebug.debug("======gender", gender);
                    } catch (JSONException jsonexception) {
                        jsonexception.printStackTrace();
                    }
                    // With no nickname, control falls through into default, which only breaks.
                    break;
                }

            default:
                break;
        }
    }
}
