/*
 * Handles a Weibo user-profile response by parsing name and head from the JSON body and logging
 * both. The binary, Weibo-error and IO-failure callbacks only log what they receive.
 */
package com.elnera.sdk.thirdlogin;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.elnera.debug.ZqDebug;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SinaUserInfoListener implements RequestListener {
    @Override
    public void onComplete(String response) {
        ZqDebug.debug("======usersAPIonComplete", response);
        // A body that is not JSON, or that lacks name or head, raises a JSONException. The
        // exception is printed and nothing else happens, and the parsed values are never stored.
        try {
            JSONObject obj = new JSONObject(response);
            String Sina_nickname = obj.getString("name");
            String Sina_headpic = obj.getString("head");
            ZqDebug.debug("======nickName", Sina_nickname);
            ZqDebug.debug("======headPic", Sina_headpic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete4binary(ByteArrayOutputStream stream) {
        ZqDebug.debug("======usersAPIonComplete4binary", "" + stream);
    }

    @Override
    public void onError(WeiboException e) {
        ZqDebug.debug("======usersAPIonError", "" + e);
    }

    @Override
    public void onIOException(IOException e) {
        ZqDebug.debug("======usersAPIonIOException", "" + e);
    }
}
