/*
 * Reads and clears the two keys stored in the "networkInitInfo" preferences file.
 */
package com.elnera.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 网络初始化(握手)得到的密钥: SharedPreferences "networkInitInfo" 的 publicKey / secretKey
 */
public class AccessTokenKeeper {

	private final SharedPreferences preferences;

	public AccessTokenKeeper(Context context) {
		preferences = context.getSharedPreferences("networkInitInfo", Context.MODE_PRIVATE);
	}

	public String getPublicKey() {
		return preferences.getString("publicKey", "");
	}

	public String getSecretKey() {
		return preferences.getString("secretKey", "");
	}

	/** 已完成网络初始化: 两个密钥都已保存 */
	public boolean getInitState() {
		// A missing key reads as "", so initialization counts as done only when both keys hold
		// text.
		return !getPublicKey().equals("") && !getSecretKey().equals("");
	}

	/** 清除密钥, 下次登录重新握手 */
	public void cleanAccessToken() {
		// Only these two keys are removed; anything else in the file stays.
		preferences.edit().remove("publicKey").remove("secretKey").commit();
	}
}
