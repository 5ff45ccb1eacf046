/*
 * Password-change screen. start puts the caller's context and SDK callback into static fields and
 * then launches the activity. onCreate builds the UI from resources looked up by name at run time,
 * and gives each control its own listener. Those listeners, and the result runnables behind them,
 * reach this screen's state through the package-visible fields declared here, such as the inputs,
 * the progress dialog and the stored preferences.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;

/**
 * 修改密码: the old and the new password, sent to the platform's phonerevisepass.
 */
public class ModifyPwdActivity extends Activity {
	/**
	 * This is static and set by start, so every listener and runnable can reach the launching
	 * context. A later start overwrites it for any screen still open.
	 */
	static Context hostContext;
	static ElneraSDKInterface sdkInterface;
	EditText oldPasswordInput;
	EditText newPasswordInput;
	CheckBox showPasswordCheckBox;
	/**
	 * Created with the 修改中... text. ModifyPwdNetworkErrorRunnable dismisses it after a transport
	 * error.
	 */
	CusProcessDialog progressDialog;
	AccessTokenKeeper tokenKeeper;
	/**
	 * The passwordFile preferences, the same store where RegisterTask keeps one encrypted password
	 * per account name.
	 */
	SharedPreferences passwordPrefs;

	public static void start(Context context, ElneraSDKInterface sdkInterface) {
		hostContext = context;
		ModifyPwdActivity.sdkInterface = sdkInterface;
		context.startActivity(new Intent(context, ModifyPwdActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Layout and view ids come from MResource, which resolves names in the host package and
		// gives 0 when a name is not found. The layout must therefore define every id named below.
		setContentView(MResource.getIdByName(this, "layout", "modify_pwd_activity"));
		progressDialog = new CusProcessDialog(this, "修改中...", false);
		tokenKeeper = new AccessTokenKeeper(this);
		passwordPrefs = getSharedPreferences("passwordFile", Context.MODE_PRIVATE);
		oldPasswordInput = (EditText) findViewById(MResource.getIdByName(this, "id", "oldPwd"));
		newPasswordInput = (EditText) findViewById(MResource.getIdByName(this, "id", "newPwd"));
		showPasswordCheckBox = (CheckBox) findViewById(MResource.getIdByName(this, "id", "show_pwd"));
		showPasswordCheckBox.setOnCheckedChangeListener(new ModifyPwdPasswordVisibilityListener(this));
		findViewById(MResource.getIdByName(this, "id", "mopw_gamecenterback")).setOnClickListener(new ModifyPwdBackClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "mopw_gamecenter")).setOnClickListener(new ModifyPwdGameCenterClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "mopw_bbs")).setOnClickListener(new ModifyPwdGameCenterOnlineClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "mopw_goback")).setOnClickListener(new ModifyPwdPersonalClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "mopw_webrefresh")).setOnClickListener(new ModifyPwdNoopClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "mopw_online")).setOnClickListener(new ModifyPwdOnlineServiceClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "modify_pwd_submit")).setOnClickListener(new ModifyPwdSubmitClickListener(this));
	}
}
