/*
 * Shows a no-title prompt to bind a phone number, with phone and code inputs, a send-code button,
 * and close and submit buttons. Each button is wired to a listener object that receives this
 * activity. start keeps the callback, two caller contexts and an account in static fields, which
 * onCreate turns into activity references. Backing out of the prompt finishes the caller screens
 * that qualify, marks the session as logged in and reports the login through the stored callback.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;

import java.io.IOException;
import java.io.InputStream;

/**
 * 弹出绑定提示对话框
 * 
 */
public class BindPhoneAlertActivity extends Activity {

	static Context sourceContext, secondaryContext;
	static ElneraSDKInterface sdkInterface;
	static String account;
	private AccessTokenKeeper mTokenStore;
	Activity  sourceActivity,secondaryActivity;
	// 验证码倒计时
	BindPhoneAlertCountDownTimer countDownTimer;
	String phoneNumber;
	// loading提示
	CusProcessDialog fetchingDialog,verifyingDialog;
	private Button submitButton;
	private ImageView closeButton;
	Button sendCodeButton;
	// 输入框
	EditText phoneInput, codeInput;

	public static void start(Context sContext, Context ssContext,
			String acc, ElneraSDKInterface elneraSDKInterface) {
		sdkInterface = elneraSDKInterface;
		Intent intent = new Intent(sContext, BindPhoneAlertActivity.class);
		sContext.startActivity(intent);
		sourceContext = sContext;
		secondaryContext = ssContext;
		account = acc;

	}

	/**
	 * An IOException from opening or closing the asset is printed and leaves the background
	 * unchanged.
	 */
	final void setButtonBackground(boolean clickable) {
		try {
			InputStream inputStream = getResources().getAssets()
					.open("bind_phone_yzm_btn1.png");
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			if (bitmap != null)
				this.sendCodeButton.setBackgroundDrawable(drawable);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void findViews() {
		phoneInput = ((EditText) findViewById(MResource.getIdByName(this, "id",
				"bind_phone_num")));
		codeInput = ((EditText) findViewById(MResource.getIdByName(this, "id",
				"bind_yzm")));
		closeButton = ((ImageView) findViewById(MResource.getIdByName(this,
				"id", "bind_close")));
		sendCodeButton = ((Button) findViewById(MResource.getIdByName(this,
				"id", "bind_phone_alert_yzm_btn")));
		submitButton = ((Button) findViewById(MResource.getIdByName(this, "id",
				"bind_submit")));
	}

	
	/**
	 * 取消绑定返回
	 */
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// Finishes the second caller when it is a LoginActivity and a first context was given.
		if ((this.secondaryActivity instanceof LoginActivity) && (sourceContext != null)){
			this.secondaryActivity.finish();
			}
		 // Finishes the first caller when it is a RegisterActivity, then clears the static
		 // secondaryContext. A later onCreate therefore gets null for secondaryActivity unless
		 // start supplies a new context.
		 if ((this.sourceActivity instanceof RegisterActivity) && (secondaryContext != null)){
			 this.sourceActivity.finish();
			 secondaryContext = null;
		 }
		finish();
		// Backing out still counts as a finished login: the flag is set to true just before
		// loginFinish reads it back along with the session's ids and key.
		SessionStore.setLoggedIn(true);
        sdkInterface.loginFinish(SessionStore.isLoggedIn(), SessionStore.getUserId(),
		    SessionStore.getUid(), SessionStore.getSessionKey());
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"bind_phone_alert_activity"));
		mTokenStore = new AccessTokenKeeper(this);
        countDownTimer=new BindPhoneAlertCountDownTimer(this,60000,1000);
        //加载中提示
        verifyingDialog = new CusProcessDialog(this, "验证中...",false);
        fetchingDialog = new CusProcessDialog(this, "获取中...",false);
		// These casts throw ClassCastException if a context given to start is not an Activity; a
		// null context passes through as null.
		sourceActivity = (Activity)sourceContext;
		secondaryActivity = (Activity)secondaryContext;
		findViews();
		// 提交按钮
		submitButton.setOnClickListener(new BindPhoneAlertSubmitListener(this));
		// 获取验证码按钮
		sendCodeButton.setOnClickListener(new BindPhoneAlertSendCodeListener(this));
		//关闭按钮监听
		closeButton.setOnClickListener(new BindPhoneAlertCloseClickListener(this));

	}
}
