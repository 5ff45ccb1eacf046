// Stand-in for the Tencent Weibo SDK's UserAPI (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.api;

import com.tencent.weibo.sdk.android.model.AccountModel;

/**
 * User profile calls for an account; the code only creates it.
 */
public class UserAPI {
	public UserAPI(AccountModel account) {
	}
}
