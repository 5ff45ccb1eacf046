// Stand-in for the Tencent Weibo SDK's AccountModel (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.model;

/**
 * The signed-in Tencent Weibo account that API calls run as.
 */
public class AccountModel {
	private final String accessToken;
	private long expiresIn;
	private String name;
	private String openID;
	private String refreshToken;
	private String openKey;
	private String nike;

	public AccountModel(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpenID(String openID) {
		this.openID = openID;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setNike(String nike) {
		this.nike = nike;
	}
}
