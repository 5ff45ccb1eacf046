// Stand-in for the Tencent Weibo SDK's HttpCallback (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.network;

/**
 * Told the result of a Tencent Weibo API call (a ModelResult).
 */
public interface HttpCallback {
	void onResult(Object object);
}
