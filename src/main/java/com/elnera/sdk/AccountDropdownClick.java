/*
 * Shows the saved usernames as a dropdown under the username field when the bound view is clicked.
 * The names are the keys of the activity's passwordPrefs, which LoginClick and LoginSuccessTask
 * fill with name-to-encrypted-password entries. The key array and the PopupWindow are stored on
 * the shared LoginActivity, so DropdownItemClick can map a tapped row back to a name and close the
 * popup.
 */
package com.elnera.sdk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

class AccountDropdownClick implements View.OnClickListener{
	final LoginActivity activity;
	AccountDropdownClick(LoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.nameSlots = new String[activity.passwordPrefs.getAll().size()];
		// The adapter and DropdownItemClick both index this one array, so its order decides which
		// name a tapped row puts in the field.
		activity.usernameHistory = activity.passwordPrefs.getAll().keySet().toArray(new String[0]);
		
		// 获取用户名字符串数组（已保存的用户名）
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				activity, MResource.getIdByName(activity.getApplication(),
				"layout", "simple_dropdown_item_1line"), activity.usernameHistory);
		ListView listView = new ListView(activity); // 新建ListView
		listView.setAdapter(adapter);
		listView.setItemsCanFocus(false);
		listView.setCacheColorHint(0);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// The popup takes the username field's current width, and its height wraps the rows.
		activity.popupWindow = new PopupWindow(listView, activity.usernameInput
				.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT); // 新建popupWindow窗口
		activity.popupWindow.setBackgroundDrawable(new ColorDrawable(
				Color.WHITE));
		activity.popupWindow.setFocusable(true); // 设置popupWindow可以获取焦点
		activity.popupWindow.showAsDropDown(activity.usernameInput); // 显示菜单项
		activity.popupWindow.setOutsideTouchable(true); // 设置点击菜单外部可以取消popupWindow窗口
		listView.setOnItemClickListener(new DropdownItemClick(AccountDropdownClick.this));
		//做窗口的消失监听  
		activity.popupWindow.setOnDismissListener(new DropdownDismiss(AccountDropdownClick.this));
	}
}
