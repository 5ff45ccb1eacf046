/*
 * Full-screen account login screen. start and startWithAccount set static fields before launching:
 * the callback interface, the host Context, loginMode and, for mode 1, a preset username and
 * password. onCreate reads them. Mode 0 fills the inputs from the last login in the lastLoginInfo
 * preferences, and mode 1 uses the preset values. The click, checkbox and text-watcher listeners
 * receive this activity and work on its package-visible fields. onResult ignores replies; only
 * onError reacts, by posting LoginFailedTask to the UI thread.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;
import com.elnera.sdk.util.TripleDesUtil;

public class LoginActivity extends Activity implements ResponseCallback {
	static AccessTokenKeeper tokenKeeper;
	CheckBox autoLoginCheckBox;
	/**
	 * These are static, so they keep their values across launches in the same process. onCreate
	 * reads only rememberPassword, to set the checkbox's initial state.
	 */
	static boolean autoLoginEnabled = true;
	static boolean rememberPassword = true;
	private Button loginButton;
	private TextView forgotPwdView;
	private Button registerButton;
	private ImageView backView;
	private Button qqButton;
	private Button sinaButton;
	private Button tencentButton;
	String[] usernameHistory;
	String[] nameSlots;
	String enteredName;
	String currentAccount;
	AutoCompleteTextView usernameInput;
	EditText passwordInput;
	private RelativeLayout showPicLayout;
	PopupWindow popupWindow;
	SharedPreferences passwordPrefs;
	private SharedPreferences lastLoginPrefs;
	private String savedPassword;
	public static Context hostContext;
	/**
	 * 0 when launched through start, 1 through startWithAccount. It decides where onCreate takes
	 * the username and password from.
	 */
	static int loginMode;
	static String presetUsername;
	static String presetPassword;
	CusProcessDialog loginDialog;
	String enteredPassword;
	public static ElneraSDKInterface sdkInterface;
	public static String extraValue = null;

	/**
	 * toNext, not context, becomes hostContext. context is used only to launch the activity.
	 */
	public static void start(Context context, Context toNext,
							 ElneraSDKInterface sdkInterface) {
		LoginActivity.sdkInterface = sdkInterface;
		hostContext = toNext;
		loginMode = 0;
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	public static void startWithAccount(Context context, String username,
										String password, ElneraSDKInterface sdkInterface) {
		hostContext = context;
		presetUsername = username;
		presetPassword = password;
		loginMode = 1;
		LoginActivity.sdkInterface = sdkInterface;
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	public void onResult(int statusCode, String content) {
	}

	public void onError(SdkException info) {
		runOnUiThread(new LoginFailedTask(this, info));
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ZqDebug.debug("ZQSDK", "ConfigurationChanged:2");
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (ElneraSDK.sStatus == 1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		else if (ElneraSDK.sStatus == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		if (!ElneraSDK.needStatus) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"login_activity"));
		tokenKeeper = new AccessTokenKeeper(this);
		loginDialog = new CusProcessDialog(this, "登录中...", false);
		showPicLayout = (RelativeLayout) findViewById(MResource.getIdByName(
				getApplication(), "id", "showid_pic"));
		usernameInput = (AutoCompleteTextView) findViewById(MResource
				.getIdByName(getApplication(), "id", "username_text"));
		passwordInput = (EditText) findViewById(MResource.getIdByName(
				getApplication(), "id", "password_text"));
		registerButton = (Button) findViewById(MResource.getIdByName(
				getApplication(), "id", "need_an_account"));
		backView = (ImageView) findViewById(MResource.getIdByName(
				getApplication(), "id", "back_view"));
		autoLoginCheckBox = (CheckBox) findViewById(MResource.getIdByName(
				getApplication(), "id", "autoLoginCB"));
		forgotPwdView = (TextView) findViewById(MResource.getIdByName(
				getApplication(), "id", "forgot_pwd"));
		loginButton = (Button) findViewById(MResource.getIdByName(
				getApplication(), "id", "login_button"));
		qqButton = (Button) findViewById(MResource.getIdByName(getApplication(),
				"id", "icon_qq"));
		sinaButton = (Button) findViewById(MResource.getIdByName(
				getApplication(), "id", "icon_sina"));
		tencentButton = (Button) findViewById(MResource.getIdByName(
				getApplication(), "id", "icon_tencent"));
		// The three third-party login buttons are hidden but still get click listeners below.
		qqButton.setVisibility(View.INVISIBLE);
		sinaButton.setVisibility(View.INVISIBLE);
		tencentButton.setVisibility(View.INVISIBLE);
		// Both preference files are private to the app. The last name is read as stored, and the
		// password goes through TripleDesUtil.decryptString first.
		passwordPrefs = getSharedPreferences("passwordFile", Context.MODE_PRIVATE);
		lastLoginPrefs = getSharedPreferences("lastLoginInfo", Context.MODE_PRIVATE);
		currentAccount = lastLoginPrefs.getString("name", "");
		savedPassword = TripleDesUtil.decryptString(lastLoginPrefs.getString(
				"password", ""));
		// Mode 1 shows the preset username. Otherwise the last saved name is shown.
		if (loginMode == 1) {
			usernameInput.setText(presetUsername);
		} else {
			usernameInput.setText(currentAccount);
		}
		showPicLayout.setOnClickListener(new AccountDropdownClick(this));
		if (rememberPassword) {
			autoLoginCheckBox.setChecked(true);
		} else {
			autoLoginCheckBox.setChecked(false);
		}
		autoLoginCheckBox.setOnCheckedChangeListener(new RememberCheckChange(this));
		// These are two separate checks. Mode 0 fills the saved password, mode 1 the preset one,
		// and any other mode leaves the field untouched.
		if (loginMode == 0) {
			passwordInput.setText(savedPassword);
		}
		if (loginMode == 1) {
			passwordInput.setText(presetPassword);
		}
		// A threshold of 1 lets suggestions appear after the first typed character.
		usernameInput.setThreshold(1);
		usernameInput.addTextChangedListener(new AccountTextWatcher(this));
		loginButton.setOnClickListener(new LoginClick(this));
		registerButton.setOnClickListener(new RegisterClick(this));
		backView.setOnClickListener(new CancelLoginClick(this));
		forgotPwdView.setOnClickListener(new FindPasswordClick(this));
		qqButton.setOnClickListener(new QqLoginClick(this));
		sinaButton.setOnClickListener(new SinaLoginClick(this));
		tencentButton.setOnClickListener(new TencentLoginClick(this));
	}

	/*尝试禁用此活动中的返回按键*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//处理返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first Back press is consumed by returning true. Repeated events from holding the
			// key fall through to the default handling.
			if (event.getRepeatCount() == 0) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reloads the saved name and password so that a login stored while the screen was paused is
	 * picked up. The input fields themselves are not refilled here.
	 */
	protected void onResume() {
		super.onResume();
		currentAccount = lastLoginPrefs.getString("name", "");
		savedPassword = TripleDesUtil.decryptString(lastLoginPrefs.getString(
				"password", ""));
	}

	protected void onStop() {
		super.onStop();
		// Opens an edit on the spinnerItem preferences and commits it with no changes.
		getSharedPreferences("spinnerItem", Context.MODE_PRIVATE).edit().commit();

	}
}
