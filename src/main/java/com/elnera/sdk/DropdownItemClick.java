/*
 * Fills the username field with the tapped saved name and closes the dropdown. position indexes
 * usernameHistory, the same array AccountDropdownClick built the adapter from.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClick implements AdapterView.OnItemClickListener{
	
	final AccountDropdownClick owner;
	DropdownItemClick(AccountDropdownClick owner){
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		owner.activity.usernameInput
				.setText(owner.activity.usernameHistory[position]); // 获取点击的用户名并赋给用户输入栏
		owner.activity.popupWindow.dismiss();
	}

}
