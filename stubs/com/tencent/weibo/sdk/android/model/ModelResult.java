// Stand-in for the Tencent Weibo SDK's ModelResult (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.model;

/**
 * The result of a Tencent Weibo API call, handed to HttpCallback.onResult.
 */
public class ModelResult {
	private final boolean success;
	private final boolean expires;
	private final String error_message;

	public ModelResult(boolean success, boolean expires, String errorMessage) {
		this.success = success;
		this.expires = expires;
		this.error_message = errorMessage;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isExpires() {
		return expires;
	}

	public String getError_message() {
		return error_message;
	}
}
