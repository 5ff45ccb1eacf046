/*
 * Sends the share screen's text to WeChat as a text message. The scene set at construction picks
 * where it goes: a chat by default, or another scene that a subclass passes.
 */
package com.elnera.sdk;

import android.view.View;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.elnera.sdk.share.ConstantS;

/**
 * 分享给微信好友: sends the share text to WeChat; the reply comes to WXEntryActivity.
 */
class WxShareClickListener implements View.OnClickListener {

	final ShareActivity activity;
	private final int scene;

	WxShareClickListener(ShareActivity activity) {
		// A chat with a friend is the default scene.
		this(activity, SendMessageToWX.Req.WXSceneSession);
	}

	WxShareClickListener(ShareActivity activity, int scene) {
		this.activity = activity;
		this.scene = scene;
	}

	@Override
	public void onClick(View v) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, ConstantS.APP_ID, false);
		// The app is registered under the same id before any request is sent.
		api.registerApp(ConstantS.APP_ID);

		WXTextObject textObject = new WXTextObject();
		textObject.text = activity.getShareText();
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = textObject;
		// The text also serves as the description shown with the message.
		message.description = textObject.text;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds gives each request its own transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = scene;
		api.sendReq(req);
	}
}
