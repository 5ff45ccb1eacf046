/*
 * Reads a 200 version-check reply through NetApi.parseUpdateResponse and decides on an update
 * dialog. Status "2" and status "1" both open ElneraSDK.showUpdateDialog and differ only in the
 * default text; a null parse or any other status just calls versionReqFinish.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

import java.util.Map;

class VersionUpdateTask implements Runnable {
	final VersionCheckCallback versionCallback;
	private final ElneraSDKInterface callback;
	private final String responseBody;
	private final Context context;

	VersionUpdateTask(VersionCheckCallback versionCallback, String responseBody,
		Context context, ElneraSDKInterface callback) {
		super();
		this.versionCallback = versionCallback;
		this.responseBody = responseBody;
		this.context = context;
		this.callback = callback;
	}

	@Override public void run() {
		ElneraSDK.updatePB.dismiss();
		Map updateInfo = NetApi.parseUpdateResponse(responseBody, context);
		if (updateInfo == null) {
			callback.versionReqFinish();
			return;
		}
		// Each of these keys, and "version" below, must map to a non-null value, or toString
		// throws NullPointerException.
		String downUrl = updateInfo.get("downUrl").toString();
		String status = updateInfo.get("status").toString();
		// The message is stored in ElneraSDK.msg, where the popup can read it. The literal "null",
		// null and empty all count as missing.
		ElneraSDK.msg = updateInfo.get("msg").toString();
		String size = updateInfo.get("size").toString();
		if (status.equals("2")) {
			if (!"null".equals(ElneraSDK.msg)
				&& ElneraSDK.msg != null
				&& !"".equals(ElneraSDK.msg)) {
				Toast.makeText(context, ElneraSDK.msg, Toast.LENGTH_LONG).show();
			} else {
				ElneraSDK.msg = "游戏版本过低，请下载新版本，大小" + size + "M，建议在wifi环境中下载";
			}
			ElneraSDK.showUpdateDialog(
				context,
				status,
				downUrl,
				updateInfo.get("version").toString(),
				callback
			);
		} else if (status.equals("1")) {
			// With status "1", msg "null" and size "12", the message becomes the new-version text
			// with 12M; a real msg is toasted and also stays in ElneraSDK.msg.
			if (!"null".equals(ElneraSDK.msg)
				&& ElneraSDK.msg != null
				&& !"".equals(ElneraSDK.msg)) {
				Toast.makeText(context, ElneraSDK.msg, Toast.LENGTH_LONG).show();
			} else {
				ElneraSDK.msg = "游戏有新版本，请下载新版本，大小" + size + "M，建议在wifi环境中下载";
			}
			ElneraSDK.showUpdateDialog(
				context,
				status,
				downUrl,
				updateInfo.get("version").toString(),
				callback
			);
		} else {
			callback.versionReqFinish();
		}
	}
}
