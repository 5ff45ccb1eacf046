// Stand-in for the WeChat SDK's API (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * WeChat counts as installed. sendReq prints "wechat share: ..." and the share is taken; the reply
 * errCode ERR_OK comes back as WeChat sends it: the app's wxapi.WXEntryActivity (found in its
 * manifest) is started with the reply in its extras, where handleIntent reads it and calls onResp.
 */
class WXApiImpl implements IWXAPI {
	private static final String EXTRA_ERRCODE = "_wxapi_baseresp_errcode";

	private final Context context;
	private String appId;

	WXApiImpl(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	public boolean registerApp(String appId) {
		this.appId = appId;
		return true;
	}

	/**
	 * Nothing reaches WeChat in this stub. The WeChat SDK opens WeChat, which sends its reply only
	 * after the user acts.
	 */
	public boolean sendReq(BaseReq req) {
		SendMessageToWX.Req share = (SendMessageToWX.Req) req;
		System.out.println("wechat share: appid=" + appId + ", scene="
				+ (share.scene == SendMessageToWX.Req.WXSceneTimeline ? "timeline" : "session") + ", "
				+ share.message.mediaObject);
		Intent reply = new Intent();
		try {
			for (ActivityInfo activity : context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES).activities) {
				if (activity.name.endsWith(".wxapi.WXEntryActivity")) {
					reply.setClassName(context, activity.name);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		if (reply.getComponent() == null) {
			return false;
		}
		reply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		reply.putExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
		context.startActivity(reply);
		return true;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
			return false;
		}
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, 0);
		handler.onResp(resp);
		return true;
	}
}
