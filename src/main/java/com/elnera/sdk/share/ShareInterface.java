package com.elnera.sdk.share;

/**
 * 分享结果监听: the share screens report each result to the game through these calls.
 */
public interface ShareInterface {

	void elneraSDK_SinaShareFinish(int state);

	void elneraSDK_SinaLoginFinish(int state);

	void elneraSDK_SinaLogoutFinish();

	void elneraSDK_SinaInviteFinish(int state);

	void elneraSDK_TXShareFinish(int state);

	void elneraSDK_TXLoginFinish(int state);

	/**
	 * Gets a message text such as "注销成功" instead of a state number.
	 */
	void elneraSDK_TXLogoutFinish(String msg);
}
