/*
 * Left-side row's open-menu button; clicking it only collapses the row, subject to the click
 * throttle.
 */
package com.elnera.sdk;

import android.view.View;

/**
		 * 关闭menu列表的时候，按钮保持原来的位置，悬浮面板依然还是收起状态
		 */
		class MenuCloseClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				FloatMenuManager.hideMenuButtons();
			}
		}
