/*
 * Left-side row's personal button: it hides the row, then opens PersonalActivity with the shared
 * callback unless LoginActivity.extraValue blocks it.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;

/**
		 * 默认的点击事件
		 *
		 */
		
		class DefaultMyselfClickListener implements View.OnClickListener {

			private final Context ctx;

			DefaultMyselfClickListener(Context context) {
				this.ctx = context;
			}

			@Override
			public void onClick(View v) {
				// 点击后无论哪个按钮被点击，都自动收起
				FloatMenuManager.hideMenuButtons();
				ZqDebug.debug("======myself", "======");
				// A null extraValue or exactly "001" goes through; any other value, such as "002",
				// only shows a long toast saying third-party login lacks this feature.
				if(LoginActivity.extraValue !=null && !"001".equals(LoginActivity.extraValue)){
					Toast.makeText(this.ctx, "对不起，第三方登录暂不支持此功能!",
							Toast.LENGTH_LONG).show();
				}else{
					PersonalActivity.start(this.ctx, FloatMenuManager.sdkCallback);
				}
			}
		}
