package com.elnera.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.elnera.sdk.share.ElneRaSDKSmsShare;

/**
 * 发送: lists where to send (array share_btn_item); a platform opens its own list (share_sina_list,
 * share_tx_list, share_wx_list), whose items do what the share screen's buttons do; the last item
 * sends the share text by SMS.
 */
class ShareMainClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	/**
	 * Row i of LISTS and of BUTTONS belong together. Each array resource must list its items in
	 * the same order as its BUTTONS row.
	 */
	private static final String[] LISTS = {"share_sina_list", "share_tx_list", "share_wx_list"};
	private static final String[][] BUTTONS = {
			{"sina_btn", "invite", "logout_sina_btn"},
			{"qq_btn", "logout_qq_btn"},
			{"share_weixin_btn", "share_WXquan_btn"}};

	final ShareActivity activity;
	/** Index into LISTS, or -1 for the first list. */
	private final int list;

	ShareMainClickListener(ShareActivity activity) {
		this(activity, -1);
	}

	private ShareMainClickListener(ShareActivity activity, int list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		// Every click starts at the first list, so list is -1 here.
		show("share_btn_item");
	}

	private void show(String array) {
		new AlertDialog.Builder(activity).setItems(MResource.getIdByName(activity, "array", array), this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// In a platform list, item which clicks the share screen's view of that name. For example,
		// list 1 item 0 clicks qq_btn.
		if (list >= 0) {
			activity.findViewById(MResource.getIdByName(activity, "id", BUTTONS[list][which])).performClick();
		} else if (which < LISTS.length) {
			new ShareMainClickListener(activity, which).show(LISTS[which]);
		} else {
			ElneRaSDKSmsShare.smsSend(activity, activity.getShareText());
		}
	}
}
