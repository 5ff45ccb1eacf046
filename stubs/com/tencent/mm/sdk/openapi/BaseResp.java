// Stand-in for the WeChat SDK's BaseResp (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

/**
 * WeChat's reply to a request.
 */
public abstract class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
}
