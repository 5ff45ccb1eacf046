/*
 * Right-side menu row's game center button: it hides the row, logs, then starts GameCenterActivity
 * with mode 0 and FloatMenuManager's callback, as GameCenterClickListener does on the left.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;

import com.elnera.debug.ZqDebug;

/**
		 * 默认的点击事件
		 *
		 */
		class DefaultGameCenterListener implements View.OnClickListener {

			private final Context ctx;

			DefaultGameCenterListener(Context context) {
				this.ctx = context;
			}

			@Override
			public void onClick(View v) {
				// 点击后无论哪个按钮被点击，都自动收起
				FloatMenuManager.hideMenuButtons();
				ZqDebug.debug("======gamecenter", "======");
				GameCenterActivity.start(this.ctx, null, 0, FloatMenuManager.sdkCallback);
			}
		}
