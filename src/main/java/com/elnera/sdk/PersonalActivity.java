/*
 * Account center. onCreate first checks the login type, then finds the three text views and
 * attaches listeners for binding a phone, binding an e-mail, changing the password and logging
 * out. onResume fills the account, phone and e-mail texts from SessionStore each time the screen
 * is shown. Context and callback arrive through the static fields that start sets.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.elnera.sdk.session.SessionStore;

/**
 * 个人中心: the account with its bound phone and e-mail, the ways to bind them, change the password
 * and log out.
 */
public class PersonalActivity extends Activity {
	static Context hostContext;
	static ElneraSDKInterface sdkInterface;
	private TextView accountText;
	private TextView phoneText;
	private TextView emailText;

	public static void start(Context context, ElneraSDKInterface sdkInterface) {
		hostContext = context;
		PersonalActivity.sdkInterface = sdkInterface;
		context.startActivity(new Intent(context, PersonalActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getIdByName(this, "layout", "personal_activity"));
		// 第三方登录的账号没有平台账号信息
		if (LoginActivity.extraValue != null && !"001".equals(LoginActivity.extraValue)) {
			// Called on the UI thread, runOnUiThread runs the runnable at once, before finish.
			runOnUiThread(new ThirdPartyUnsupportedRunnable(this));
			finish();
			// Returning before the view lookups is needed: finish inside onCreate makes Android
			// skip onStart and onResume, which would otherwise call setText on null fields.
			return;
		}
		accountText = (TextView) findViewById(MResource.getIdByName(this, "id", "account"));
		phoneText = (TextView) findViewById(MResource.getIdByName(this, "id", "bindphonetext"));
		emailText = (TextView) findViewById(MResource.getIdByName(this, "id", "bindmailboxtext"));
		findViewById(MResource.getIdByName(this, "id", "per_gamecenterback")).setOnClickListener(new PersonalBackListener(this));
		findViewById(MResource.getIdByName(this, "id", "bindPhoneNum")).setOnClickListener(new OpenBindPhoneListener(this));
		findViewById(MResource.getIdByName(this, "id", "bindEmail")).setOnClickListener(new OpenBindEmailListener(this));
		findViewById(MResource.getIdByName(this, "id", "modifyPassword")).setOnClickListener(new OpenModifyPwdListener(this));
		findViewById(MResource.getIdByName(this, "id", "logOut")).setOnClickListener(new LogoutListener(this));
	}

	/** Refreshed on each return, because the bind screens open on top of this one. */
	@Override
	protected void onResume() {
		super.onResume();
		accountText.setText(SessionStore.getUid());
		phoneText.setText(SessionStore.getPhone());
		emailText.setText(SessionStore.getEmail());
	}
}
