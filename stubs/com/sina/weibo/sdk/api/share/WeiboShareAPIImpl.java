// Stand-in for the Sina Weibo SDK's share API (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The Weibo app counts as installed and supporting the share API, so the callers' main path runs.
 * A share is printed ("weibo share: ...") and taken; the reply errCode 0 comes back as the Weibo
 * app sends it: the calling activity is started again (single top) with the reply in its extras,
 * which reaches its onNewIntent, where handleWeiboResponse reads it.
 */
class WeiboShareAPIImpl implements IWeiboShareAPI {
	private static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
	private static final String EXTRA_ERRMSG = "_weibo_resp_errstr";

	private final Context context;
	private final String appKey;

	WeiboShareAPIImpl(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	/**
	 * Always true in this stub. The Weibo SDK checks whether the Weibo app is on the device.
	 */
	public boolean isWeiboAppInstalled() {
		return true;
	}

	public boolean isWeiboAppSupportAPI() {
		return true;
	}

	public boolean checkEnvironment(boolean showDownloadPrompt) {
		return true;
	}

	public boolean registerApp() {
		return true;
	}

	/** The Weibo app counts as installed: no download is offered. */
	public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
	}

	/**
	 * Nothing reaches Weibo here. The Weibo SDK hands the share to the Weibo app, which replies
	 * later.
	 */
	public boolean sendRequest(BaseRequest request) {
		Object content = null;
		if (request instanceof SendMessageToWeiboRequest) {
			content = ((SendMessageToWeiboRequest) request).message.mediaObject;
		} else if (request instanceof SendMultiMessageToWeiboRequest) {
			content = ((SendMultiMessageToWeiboRequest) request).multiMessage.mediaObject + ", "
					+ ((SendMultiMessageToWeiboRequest) request).multiMessage.imageObject;
		}
		System.out.println("weibo share: appkey=" + appKey + ", " + content);
		Intent reply = new Intent(context, context.getClass());
		reply.addFlags(context instanceof Activity ? Intent.FLAG_ACTIVITY_SINGLE_TOP : Intent.FLAG_ACTIVITY_NEW_TASK);
		reply.putExtra(EXTRA_ERRCODE, 0);
		reply.putExtra(EXTRA_ERRMSG, "");
		context.startActivity(reply);
		return true;
	}

	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
		if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
			return false;
		}
		BaseResponse response = new BaseResponse();
		response.errCode = intent.getIntExtra(EXTRA_ERRCODE, 2);
		response.errMsg = intent.getStringExtra(EXTRA_ERRMSG);
		handler.onResponse(response);
		return true;
	}
}
