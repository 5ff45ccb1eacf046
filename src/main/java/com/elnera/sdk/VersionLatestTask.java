/*
 * For any non-200 version-check reply, closes ElneraSDK.updatePB, logs it and calls
 * versionReqFinish without showing any dialog.
 */
package com.elnera.sdk;

import com.elnera.debug.ZqDebug;

class VersionLatestTask implements Runnable {
	final VersionCheckCallback versionCallback;
	private final ElneraSDKInterface callback;

	VersionLatestTask(VersionCheckCallback versionCallback,
		ElneraSDKInterface callback) {
		super();
		this.versionCallback = versionCallback;
		this.callback = callback;
	}

	@Override public void run() {
		ElneraSDK.updatePB.dismiss();
		ZqDebug.debug("==版本最新的网络回传", "======");
		callback.versionReqFinish();
	}
}
