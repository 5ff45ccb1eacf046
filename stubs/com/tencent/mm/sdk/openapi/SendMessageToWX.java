// Stand-in for the WeChat SDK's SendMessageToWX (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

/**
 * Sharing a message to a WeChat chat (WXSceneSession) or to Moments (WXSceneTimeline).
 */
public class SendMessageToWX {

	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}

	public static class Resp extends BaseResp {
	}
}
