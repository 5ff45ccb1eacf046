/*
 * Finishes a login that returned status 200, on the UI thread. If NetApi.parseLoginResponse
 * returns null, it reports failure and leaves the screen open. Otherwise it marks the session
 * logged in and writes to the lastLoginInfo, passwordPrefs, autoLoginInfo, loginInfo and UserInfo
 * preferences. It then notifies adverManager and the host's loginFinish, and finishes the
 * activity.
 */
package com.elnera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.TripleDesUtil;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

class LoginSuccessTask implements Runnable{
	
	final LoginResponseHandler parent;
	private final String response;
	
	LoginSuccessTask(LoginResponseHandler parent,String response){
		this.parent = parent;
		this.response = response;
	}
	
	@Override
	public void run() {
		// A null parse result counts as a failed login here even though the HTTP status was 200.
		if (NetApi.parseLoginResponse(response,parent.parent.activity) == null) {
			parent.parent.activity.loginDialog.dismiss();
			Toast.makeText(parent.parent.activity, "登录失败!",Toast.LENGTH_LONG).show();
			SessionStore.setLoggedIn(false);
		} else {
			parent.parent.activity.loginDialog.dismiss();
			NetApi.parseLoginResponse(response, parent.parent.activity);
			Toast.makeText(parent.parent.activity, "登录成功!",1000).show();
			SessionStore.setLoggedIn(true);
			SharedPreferences.Editor lastLoginEditor = parent.parent.activity.getSharedPreferences(
					"lastLoginInfo", Context.MODE_PRIVATE).edit();
			
			// clear() drops every earlier entry, so lastLoginInfo holds only the latest name and
			// encrypted password.
			lastLoginEditor.clear();
			lastLoginEditor.putString("name", parent.parent.activity.enteredName);
			lastLoginEditor.putString("password",
					TripleDesUtil.encryptToBase64(parent.parent.activity.enteredPassword));
			lastLoginEditor.commit();
			parent.parent.activity.passwordPrefs
					.edit()
					.putString(parent.parent.activity.enteredName,
							TripleDesUtil.encryptToBase64(parent.parent.activity.enteredPassword))
					.commit();

			SharedPreferences AutoLoginpreferences = parent.parent.activity.getSharedPreferences(
					"autoLoginInfo", Context.MODE_PRIVATE);
			
			// The checkbox decides between two writes: the name, encrypted password and current
			// session key with state=true, or all three blanked with state=false.
			if (parent.parent.activity.autoLoginCheckBox.isChecked()) {
				SharedPreferences.Editor autoLoginEditor = AutoLoginpreferences.edit();
				autoLoginEditor.putBoolean("state", true);
				autoLoginEditor.putString("name", parent.parent.activity.enteredName);
				autoLoginEditor.putString("password",
						TripleDesUtil.encryptToBase64(parent.parent.activity.enteredPassword));
				autoLoginEditor.putString("token",SessionStore.getSessionKey());
				autoLoginEditor.commit();
			} else {
				SharedPreferences.Editor autoLoginEditor = AutoLoginpreferences.edit();
				autoLoginEditor.putBoolean("state", false);
				autoLoginEditor.putString("name", "");
				autoLoginEditor.putString("password", "");
				autoLoginEditor.putString("token","");
				autoLoginEditor.commit();
			}
						
			SharedPreferences spLastLoginPref = parent.parent.activity.getSharedPreferences("loginInfo",  Context.MODE_PRIVATE);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd%20HH:mm:ss E");//设置日期格式 
			String time = df.format(new Date());
			// The first 21 characters are 10 for the date, 3 for the literal "%20" and 8 for the
			// time, so the trailing space and weekday are cut off.
			time = time.substring(0, 21);
			
			String decoderTime = "";
			try {
				// Decoding turns the literal "%20" into a space, which leaves a 19-character date
				// and time; on any exception the stored value becomes "error".
				decoderTime = URLDecoder.decode(time, "UTF-8");
				
				ZqDebug.debug("==time=Decode==",decoderTime);
			} catch (Exception e) {
				decoderTime = "error";
				e.printStackTrace();
			}
			// loginInfo keeps one timestamp per account name, overwritten each time that name logs
			// in.
			spLastLoginPref.edit().putString(parent.parent.activity.enteredName, decoderTime).commit();
			//缓存头像
			SharedPreferences userInfo = parent.parent.activity.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
			SharedPreferences.Editor headImgEdito = userInfo.edit();
			// UserInfo is cleared first, so afterward it holds only the entered name as nickname
			// and an empty headpic.
			headImgEdito.clear();
			headImgEdito.putString("nickname", parent.parent.activity.enteredName);
			headImgEdito.putString("headpic", "");
			headImgEdito.commit();
			
			ElneraSDK.adverManager(parent.parent.activity,"login");
			// These values are read from SessionStore after parseLoginResponse has handled the
			// response.
			LoginActivity.sdkInterface.loginFinish(SessionStore.isLoggedIn(),SessionStore.getUserId(), 
					SessionStore.getUid(),
					SessionStore.getSessionKey());
			parent.parent.activity.finish();
			
		}
	}
}
