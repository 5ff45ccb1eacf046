/*
 * Handles a tap on a signed-in account row.
 */
package com.elnera.sdk.util;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.elnera.sdk.FindPwdActivity;
import com.elnera.sdk.MResource;

/** 点击一个登录过的账号：填入手机找回页并切到该页 */
class LoginHistoryItemClickListener implements View.OnClickListener {
	final FindPwdActivity activity;
	private final String account;

	LoginHistoryItemClickListener(final FindPwdActivity activity, final String account) {
		this.activity = activity;
		this.account = account;
	}

	/**
	 * Puts the account into the "username" box and moves the "vPager" pager to its first page.
	 */
	@Override
	public void onClick(View v) {
		((EditText) activity.findViewById(MResource.getIdByName(activity,
				"id", "username"))).setText(account);
		((ViewPager) activity.findViewById(MResource.getIdByName(activity,
				"id", "vPager"))).setCurrentItem(0);
	}
}
