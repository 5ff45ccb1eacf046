/*
 * Registration screen. start stores the host, the callback and an optional login dialog in static
 * fields, then launches the activity. onCreate builds the form, keeps the password field's
 * starting text, and attaches listeners for submit, close, focus and the protocol link. The
 * server's reply comes back through this activity's ResponseCallback methods. onResult always
 * hands the status, the host context and the body to RegisterResultRunnable on the UI thread. A
 * transport error goes to RegisterNetworkFailureRunnable instead.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.util.CusProcessDialog;

/**
 * 注册页面：账号和密码注册成功后自动登录
 */
public class RegisterActivity extends Activity implements ResponseCallback {
	// 发起注册的页面（登录页或游戏），注册登录后关闭
	static Context hostContext;
	static ElneraSDKInterface sdkInterface;
	// 弹窗登录的对话框，注册登录后关闭
	static Dialog alertDialog;
	/**
	 * Nothing in this class sets account or password. RegisterTask reads them as the credentials
	 * for the login that follows and saves them to preferences.
	 */
	String account;
	String password;
	/**
	 * The password field's text as the layout first supplies it, read before any listener is
	 * attached.
	 */
	String defaultPassword;
	EditText accountInput;
	EditText passwordInput;
	CusProcessDialog loadingDialog;
	CusProcessDialog successDialog;

	/**
	 * This overload forwards with a null dialog, so RegisterTask's alertDialog check finds nothing
	 * to dismiss.
	 */
	public static void start(Context context, Context gameContext,
			ElneraSDKInterface listener, boolean flag) {
		start(context, gameContext, listener, (Dialog) null);
	}

	public static void start(Context context, Context gameContext,
			ElneraSDKInterface listener, Dialog dialog) {
		hostContext = context;
		sdkInterface = listener;
		alertDialog = dialog;
		context.startActivity(new Intent(context, RegisterActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (ElneraSDK.sStatus == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else if (ElneraSDK.sStatus == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"register_activity"));
		// RegisterErrorToastTask dismisses loadingDialog on failure, and RegisterTask dismisses
		// successDialog before it acts on the login result.
		loadingDialog = new CusProcessDialog(this, "注册中...", false);
		successDialog = new CusProcessDialog(this, "注册成功，正在登录...", false);
		accountInput = (EditText) findViewById(MResource.getIdByName(this,
				"id", "ok_reg_username"));
		passwordInput = (EditText) findViewById(MResource.getIdByName(this,
				"id", "ok_reg_password"));
		defaultPassword = passwordInput.getText().toString();
		Button submitButton = (Button) findViewById(MResource.getIdByName(
				this, "id", "ok"));
		ImageView closeButton = (ImageView) findViewById(MResource
				.getIdByName(this, "id", "closewindow"));
		TextView protocolLink = (TextView) findViewById(MResource.getIdByName(
				this, "id", "reg_contract_link"));
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
		closeButton.setOnClickListener(new RegisterCloseListener(this));
		passwordInput.setOnFocusChangeListener(new RegisterFocusChangeListener(this));
		passwordInput.setOnClickListener(new FocusPasswordListener(this));
		protocolLink.setOnClickListener(new OpenProtocolListener(this));
	}

	@Override
	public void onResult(int statusCode, String result) {
		// The static hostContext is read at the moment the response arrives, and passed along with
		// the status and body.
		runOnUiThread(new RegisterResultRunnable(this, statusCode, hostContext,
				result));
	}

	@Override
	public void onError(SdkException e) {
		runOnUiThread(new RegisterNetworkFailureRunnable(this));
	}
}
