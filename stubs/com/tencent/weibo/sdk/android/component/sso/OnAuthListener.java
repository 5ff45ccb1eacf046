// Stand-in for the Tencent Weibo SDK's OnAuthListener (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.component.sso;

/**
 * Told the result of a Tencent Weibo single sign-on.
 */
public interface OnAuthListener {
	void onAuthFail(int result, String err);

	void onAuthPassed(String name, WeiboToken token);

	void onWeiBoNotInstalled();

	void onWeiboVersionMisMatch();
}
