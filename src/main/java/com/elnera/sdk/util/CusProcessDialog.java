/*
 * A progress dialog with a message, set up in its constructor.
 */
package com.elnera.sdk.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 带文字的加载框
 */
public class CusProcessDialog extends ProgressDialog {

	public CusProcessDialog(Context context, String msg, boolean cancelable) {
		super(context);
		setMessage(msg);
		setCancelable(cancelable);
		// Touching outside never closes it, whatever cancelable says.
		setCanceledOnTouchOutside(false);
	}
}
