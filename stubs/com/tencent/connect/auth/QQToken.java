// Stand-in for the QQ Connect SDK's QQToken (outside SDK, no registry serves it).
package com.tencent.connect.auth;

/**
 * A QQ app's sign-in: openid, access token and the absolute expiry time in ms.
 */
public class QQToken {
	private String openId;
	private String accessToken;
	private long expireTime;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/**
	 * expiresIn is the remaining lifetime in seconds.
	 */
	public void setAccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
		expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public boolean isSessionValid() {
		return accessToken != null && accessToken.length() > 0 && System.currentTimeMillis() < expireTime;
	}
}
