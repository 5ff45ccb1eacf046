/*
 * Worker thread that stores a QQ profile response. If the JSON has "figureurl", it reads
 * figureurl_qq_2 and nickname, sets the session uid and rewrites UserInfo. It then posts message 1
 * to the activity's mHandler. A response without figureurl is ignored.
 */
package com.elnera.sdk.thirdlogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.session.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoThread extends Thread {

    final QqUiListener listener;
    private final Object info;

    QqUserInfoThread(QqUiListener uiListener, Object response) {
        listener = uiListener;
        info = response;
    }

    @Override
    public void run() {
        // info must be a JSONObject; any other type throws ClassCastException on this thread.
        JSONObject jsonobject = (JSONObject) info;
        // The check tests figureurl but the read uses figureurl_qq_2; if that key is absent,
        // getString throws and UserInfo is left as it was.
        if (jsonobject.has("figureurl")) {
            try {
                String headPic = jsonobject.getString("figureurl_qq_2");
                String nickname = jsonobject.getString("nickname");
                ZqDebug.debug("======nickname333333", nickname);
                ZqDebug.debug("======headPic333333", headPic);
                SessionStore.setUid(nickname);
                // The commit runs on this worker thread rather than on the thread that delivered
                // the response.
                SharedPreferences.Editor editor = listener.activity.getSharedPreferences(
                        "UserInfo", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.putString("nickname", nickname);
                editor.putString("headpic", headPic);
                editor.commit();
            } catch (JSONException jsonexception) {
            }
            // Reached even after a swallowed JSONException, so message 1 goes out whenever
            // figureurl exists. Its obj is the static QqLoginActivity.headPic, not the local
            // headPic.
            Message message = new Message();
            message.obj = QqLoginActivity.headPic;
            message.what = 1;
            listener.activity.mHandler.sendMessage(message);
        }
    }
}
