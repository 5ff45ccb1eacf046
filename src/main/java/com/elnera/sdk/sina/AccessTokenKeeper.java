/*
 * Stores the Sina Weibo token in its own preferences file. The token's uid, token text and expiry
 * time each sit under their own key.
 */
package com.elnera.sdk.sina;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 新浪微博授权 token 的保存、读取与清除 (SharedPreferences). readAccessToken never gives null: with
 * nothing stored the token is empty and not valid.
 */
public class AccessTokenKeeper {

	private static final String PREFERENCES_NAME = "elnera_sina_token";

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("uid", token.getUid());
		editor.putString("access_token", token.getToken());
		editor.putLong("expires_in", token.getExpiresTime());
		// commit writes to disk before it returns, so a read right after sees the new token.
		editor.commit();
	}

	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		Oauth2AccessToken token = new Oauth2AccessToken();
		// Missing keys give an empty uid and empty token text, so readAccessToken still returns an
		// object.
		token.setUid(pref.getString("uid", ""));
		token.setToken(pref.getString("access_token", ""));
		// A missing expiry reads as 0.
		token.setExpiresTime(pref.getLong("expires_in", 0));
		return token;
	}

	public static void clear(Context context) {
		// Removes every key in this preferences file, so the next read gives the empty token.
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
