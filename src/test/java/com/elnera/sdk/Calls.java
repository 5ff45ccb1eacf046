/*
 * Implements every ElneraSDKInterface method by appending that method's name to made. A test can
 * then read which callbacks the SDK made and in what order.
 */
package com.elnera.sdk;

import java.util.ArrayList;
import java.util.List;

/** A game callback that notes which of its methods the SDK called, in order. */
class Calls implements ElneraSDKInterface {

	/**
	 * Grows for the object's lifetime; nothing in this class clears it.
	 */
	final List<String> made = new ArrayList<String>();

	@Override
	public void loginFinish(Boolean state, String token, String uid, String sessionKey) {
		// Only the name is kept; state, token, uid and session key are ignored.
		made.add("loginFinish");
	}

	@Override
	public void loginOutFinish() {
		made.add("loginOutFinish");
	}

	@Override
	public void payFinish() {
		made.add("payFinish");
	}

	@Override
	public void backToGame() {
		made.add("backToGame");
	}

	@Override
	public void versionReqFinish() {
		made.add("versionReqFinish");
	}

	@Override
	public void exitGameFinish() {
		made.add("exitGameFinish");
	}

	@Override
	public void exitGameCancel() {
		made.add("exitGameCancel");
	}

	@Override
	public void animationFinish() {
		made.add("animationFinish");
	}

	@Override
	public void canclelogin() {
		made.add("canclelogin");
	}

	@Override
	public void webviewFinish() {
		made.add("webviewFinish");
	}
}
