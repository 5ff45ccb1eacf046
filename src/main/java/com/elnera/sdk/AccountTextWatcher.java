/*
 * Keeps the username field's suggestions and the password field in step with saved credentials,
 * but only while the static autoLoginEnabled is set. Each edit rebuilds the suggestion list from
 * the passwordPrefs keys, and after each change the password saved under the typed name is
 * decrypted into the password field.
 */
package com.elnera.sdk;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.util.TripleDesUtil;

class AccountTextWatcher implements TextWatcher{
	
	final LoginActivity activity;
	AccountTextWatcher(LoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		ZqDebug.debug("afterTextChanged",LoginActivity.autoLoginEnabled+"");
		if (LoginActivity.autoLoginEnabled) {
			
			// A name with no saved entry gives the empty default, and that is what decryptString
			// receives.
			String savednNameStr = activity.passwordPrefs.getString(activity.usernameInput.getText().toString(), "");
			activity.passwordInput.setText(TripleDesUtil.decryptString(savednNameStr)); 
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		ZqDebug.debug("onTextChanged",LoginActivity.autoLoginEnabled+"");
		if (LoginActivity.autoLoginEnabled) {
			String[] nameSlots = new String[activity.passwordPrefs.getAll().size()];
			
			// Each key in passwordPrefs is a saved username, so the keys become the autocomplete
			// candidates.
			String[] names = activity.passwordPrefs.getAll().keySet().toArray(new String[0]);
					
			// 获取用户名字符串数组（已保存的用户名） 
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
					MResource.getIdByName(activity, "layout", "simple_dropdown_item_1line"), names);
			activity.usernameInput.setAdapter(adapter); // 给用户名输入栏设置提示
		}
		
	}

}
