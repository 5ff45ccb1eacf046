/*
 * After a transport error in the version check, closes ElneraSDK.updatePB, logs the error and
 * calls versionReqFinish so that the version step still ends.
 */
package com.elnera.sdk;

import com.elnera.debug.ZqDebug;

class VersionErrorTask implements Runnable {
	final VersionCheckCallback versionCallback;
	private final ElneraSDKInterface callback;

	VersionErrorTask(VersionCheckCallback versionCallback,
		ElneraSDKInterface callback) {
		super();
		this.versionCallback = versionCallback;
		this.callback = callback;
	}

	@Override public void run() {
		ElneraSDK.updatePB.dismiss();
		ZqDebug.debug("======版本更新onError", "======版本更新onError");
		callback.versionReqFinish();
	}
}
