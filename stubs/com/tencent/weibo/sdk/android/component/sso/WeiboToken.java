// Stand-in for the Tencent Weibo SDK's WeiboToken (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.component.sso;

/**
 * The token a Tencent Weibo sign-in grants; expiresIn is in seconds.
 */
public class WeiboToken {
	public String accessToken;
	public long expiresIn;
	public String openID;
}
