/*
 * The same text share as WxShareClickListener, but posted to the WeChat timeline.
 */
package com.elnera.sdk;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

/**
 * 分享到微信朋友圈.
 */
class WxTimelineClickListener extends WxShareClickListener {

	WxTimelineClickListener(ShareActivity activity) {
		super(activity, SendMessageToWX.Req.WXSceneTimeline);
	}
}
