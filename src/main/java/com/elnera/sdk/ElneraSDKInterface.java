package com.elnera.sdk;

/**
 * 游戏客户端监听事件: the SDK reports each job's end to the game through these calls.
 */
public interface ElneraSDKInterface {

	/**
	 * state is a Boolean object, so unboxing it needs a null check first.
	 */
	void loginFinish(Boolean state, String token, String uid, String sessionKey);

	void loginOutFinish();

	void payFinish();

	void backToGame();

	void versionReqFinish();

	void exitGameFinish();

	void exitGameCancel();

	void animationFinish();

	void canclelogin();

	void webviewFinish();
}
