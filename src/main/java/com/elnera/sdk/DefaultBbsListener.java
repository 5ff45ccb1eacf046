/*
 * Right-side menu row's bbs button: it collapses the row, then opens GameCenterActivity with mode
 * 2 and FloatMenuManager's shared callback, doing the same as BbsClickListener.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;

import com.elnera.debug.ZqDebug;

/**
		 * 默认的点击事件
		 *
		 */
		
		class DefaultBbsListener implements View.OnClickListener {

			private final Context ctx;

			DefaultBbsListener(Context context) {
				this.ctx = context;
			}

			@Override
			public void onClick(View v) {
				// 点击后无论哪个按钮被点击，都自动收起
				FloatMenuManager.hideMenuButtons();
				ZqDebug.debug("======bbs", "======");
				GameCenterActivity.start(this.ctx, null, 2, FloatMenuManager.sdkCallback);
			}
		}
