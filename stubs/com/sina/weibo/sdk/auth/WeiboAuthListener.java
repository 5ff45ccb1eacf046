// Stand-in for the Sina Weibo SDK's WeiboAuthListener (outside SDK, no registry serves it).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Told the result of a Weibo sign-in.
 */
public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException e);
}
