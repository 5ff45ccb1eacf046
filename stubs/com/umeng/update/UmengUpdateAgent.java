package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update service (an outside service): it has no newer version to offer,
 * so no update dialog shows and the dialog listener is never called.
 */
public class UmengUpdateAgent {

	public static void update(Context context) {
		System.out.println("umeng update(): no newer version");
	}

	/**
	 * The listener is not kept here, unlike the Umeng SDK, which calls it when a button of its
	 * update dialog is pressed.
	 */
	public static void setDialogListener(UmengDialogButtonListener listener) {
	}
}
