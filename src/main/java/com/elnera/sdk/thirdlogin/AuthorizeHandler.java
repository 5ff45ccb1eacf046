/*
 * Handles messages for an Authorize activity: a message whose what is 100 makes that activity show
 * dialog 4, and any other code is ignored.
 */
package com.elnera.sdk.thirdlogin;

import android.os.Handler;
import android.os.Message;

// 收到消息100时显示对话框4
class AuthorizeHandler extends Handler {

	final Authorize authorizeActivity;

	AuthorizeHandler(Authorize authorize) {
		authorizeActivity = authorize;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 100:
			authorizeActivity.showDialog(4);
			break;
		}
	}
}
