/*
 * Receives the reply the WeChat SDK delivers in this activity's launching intent. It turns the
 * reply's error code into a string resource looked up by name, shows that as a long toast and then
 * closes itself; onReq ignores incoming requests.
 */
package com.elnera.open.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elnera.sdk.MResource;

/**
 * 微信分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName(this, "layout", "wxentry_activity"));
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

		// Passing this activity as the handler makes the SDK call onResp or onReq for whatever the
		// intent carries.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = MResource.getIdByName(this, "string", "errcode_success");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = MResource.getIdByName(this, "string", "errcode_cancel");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = MResource.getIdByName(this, "string", "errcode_deny");
			break;
		// Any error code other than the three above lands here.
		default:
			result = MResource.getIdByName(this, "string", "errcode_unknown");
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		finish();
	}
}
