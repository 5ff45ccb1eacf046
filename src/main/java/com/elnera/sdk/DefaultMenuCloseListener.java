/*
 * Right-side row's open-menu button; a click only collapses the row, subject to the click
 * throttle.
 */
package com.elnera.sdk;

import android.view.View;

/**
		 * 默认的点击事件
		 *
		 */
		class DefaultMenuCloseListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				FloatMenuManager.hideMenuButtons();
			}
		}
