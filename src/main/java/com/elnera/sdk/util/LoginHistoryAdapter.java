/*
 * Lists the accounts from the "loginInfo" preferences, one row each, with the stored value shown
 * as the last sign-in. Each row's click fills that account into the find-password page.
 */
package com.elnera.sdk.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnera.sdk.FindPwdActivity;
import com.elnera.sdk.MResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 账号找回：列出在本机登录过的账号（loginInfo：账号 → 最后登录时间），点击一项后到手机找回页填入该账号
 */
public class LoginHistoryAdapter extends BaseAdapter {
	private final FindPwdActivity activity;
	private final List<String> accounts;
	private final Map<String, ?> loginTimes;

	public LoginHistoryAdapter(FindPwdActivity activity) {
		this.activity = activity;
		// getAll reads the stored values once, when the adapter is built; later sign-ins appear
		// only in a new adapter.
		this.loginTimes = activity.getSharedPreferences("loginInfo",
				Context.MODE_PRIVATE).getAll();
		// The list follows the map's key order, which is not sorted.
		this.accounts = new ArrayList<String>(loginTimes.keySet());
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// A row's id is just its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when there is none to reuse.
			convertView = LayoutInflater.from(activity).inflate(
					MResource.getIdByName(activity, "layout", "listview"), parent, false);
		}
		final String account = accounts.get(position);
		((TextView) convertView.findViewById(MResource.getIdByName(activity,
				"id", "useraccount"))).setText(account);
		((TextView) convertView.findViewById(MResource.getIdByName(activity,
				"id", "lasttime"))).setText(String.valueOf(loginTimes.get(account)));
		// A recycled row gets a new listener, so a click always uses the account now shown in it.
		convertView.setOnClickListener(new LoginHistoryItemClickListener(activity, account));
		return convertView;
	}
}
