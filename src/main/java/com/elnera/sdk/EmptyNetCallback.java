/*
 * ResponseCallback whose onResult and onError both do nothing, for requests whose reply, success
 * or failure, is ignored.
 */
package com.elnera.sdk;

import com.elnera.sdk.net.ResponseCallback;

//返回空处理网络操作回调
class EmptyNetCallback implements ResponseCallback {
	@Override public void onResult(int statusCode, String response) {
	}

	@Override public void onError(SdkException errorInfo) {
	}
}
