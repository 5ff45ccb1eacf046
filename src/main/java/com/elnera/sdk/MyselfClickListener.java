/*
 * Right-side row's personal button: it hides the row, then opens PersonalActivity with the shared
 * callback unless LoginActivity.extraValue blocks it.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;

class MyselfClickListener implements View.OnClickListener {

	private final Context ctx;

	MyselfClickListener(Context context) {
		this.ctx = context;
	}

	@Override
	public void onClick(View v) {
		// 点击后无论哪个按钮被点击，都自动收起
		FloatMenuManager.hideMenuButtons();
		ZqDebug.debug("======myself", "======");
		// A null extraValue or exactly "001" passes; any other value, such as "002", only shows a
		// long toast instead.
		if(LoginActivity.extraValue !=null && !"001".equals(LoginActivity.extraValue)){
			Toast.makeText(this.ctx, "对不起，第三方登录暂不支持此功能!",
					Toast.LENGTH_LONG).show();
		}else{
			PersonalActivity.start(this.ctx, FloatMenuManager.sdkCallback);
		}
	}
}
