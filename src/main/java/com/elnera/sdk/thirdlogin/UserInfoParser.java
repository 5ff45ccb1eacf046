/*
 * Parses the Weibo user JSON, records the nickname as the session uid, and replaces the stored
 * nickname and avatar URL.
 */
package com.elnera.sdk.thirdlogin;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.session.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

// 解析并保存用户信息
class UserInfoParser implements Runnable {

	final WeiboRequestListener listener;
	private final String response;

	UserInfoParser(WeiboRequestListener requestListener, String response) {
		this.listener = requestListener;
		this.response = response;
	}

	public void run() {
		String nickName = "";
		String headPic = "";
		// 返回用户信息解析
		ZqDebug.debug("======onComplete_resp", response);

		JSONObject userJson;
		try {
			userJson = new JSONObject(response);

			// Both keys must be present. A missing "name" or "profile_image_url" throws
			// JSONException before setUid, so nothing is saved or changed.
			nickName = userJson.getString("name");
			headPic = userJson.getString("profile_image_url");
			ZqDebug.debug("======nickName", nickName);
			ZqDebug.debug("======headPic", headPic);
			SessionStore.setUid(nickName);

			SharedPreferences.Editor editor = listener.holder.callback.access
					.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
					.edit();
			// Clearing the preferences first means that "UserInfo" holds only these two keys
			// afterwards.
			editor.clear();
			editor.putString("nickname", nickName);
			editor.putString("headpic", headPic);
			editor.commit();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
