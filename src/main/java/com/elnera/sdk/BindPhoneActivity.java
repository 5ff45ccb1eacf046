/*
 * Shows a no-title screen for binding a phone number to the account whose uid SessionStore holds;
 * start stores the SDK callback and host context in static fields before the activity is created.
 * onCreate prepares a countdown, a token keeper and two progress dialogs, one for fetching a code
 * and one for binding. It then looks up the widgets by resource name and attaches one listener
 * object per button, passing this activity so the listeners can reach its package-visible fields.
 * setButtonBackground swaps the send-code button's image from assets.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;

import java.io.InputStream;

public class BindPhoneActivity extends Activity {

	static ElneraSDKInterface sdkInterface;
	static Context hostContext;

	private static AccessTokenKeeper mTokenStore;

	
	/**
	 * 浮标  打开游戏中心
	 */
	private ImageView gameCenterBackButton;
	//游戏中心
	private ImageView gameCenterButton;
	//客服中心
	private ImageView bbsButton;
	//关闭
	private ImageView goBackButton;
	//刷新
	private ImageView webRefreshButton;
	//人工客服
	private ImageView onlineButton;
	
	/**
	 * 账号  验证码  发送按钮
	 */
	//账号 
	private TextView accountText;
	//绑定号码
	TextView bindNumText;
	//验证码
	TextView codeText;
	//获取验证码按钮
	Button sendCodeButton;
	// loading提示
	CusProcessDialog loadingDialog;
	CusProcessDialog bindingDialog;
	
	//提交按钮
	private Button submitButton;
	
	BindPhoneCountDownTimer countDownTimer;
	
	//打开手机绑定界面
	public static void start(Context context,
			ElneraSDKInterface listener) {
		sdkInterface = listener;
		Intent intent = new Intent(context, BindPhoneActivity.class);
		context.startActivity(intent);
		hostContext = context;
	}

	/**
	 * Picks button1.png when clickable is true and button.png otherwise. If the asset cannot be
	 * opened, the exception is printed and the background stays as it was; a bitmap that fails to
	 * decode also leaves it unchanged.
	 */
	final void setButtonBackground(boolean clickable) {
		try {
			InputStream inputStream = getResources().getAssets()
					.open(clickable ? "button1.png" : "button.png");
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			if (bitmap != null)
				this.sendCodeButton.setBackgroundDrawable(drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void setListeners() {
		//左上角返回游戏中心
		gameCenterBackButton.setOnClickListener(new BindPhoneBackClickListener(this));
		//导航到游戏中心
		gameCenterButton.setOnClickListener(new BindPhoneGameCenterClickListener(this));
		//导航到服务中心
		bbsButton.setOnClickListener(new BindPhoneServiceCenterClickListener(this));
		//关闭浮标
		goBackButton.setOnClickListener(new BindPhoneCloseClickListener(this));
		//刷新页面
		webRefreshButton.setOnClickListener(new BindPhoneEmptyClickListener(this));
		//人工服务
		onlineButton.setOnClickListener(new BindPhoneOnlineServiceClickListener(this));
		//验证
		sendCodeButton.setOnClickListener(new SendSmsCodeClickListener(this));
		//提交按钮
		submitButton.setOnClickListener(new BindPhoneSubmitListener(this));
	}

	//查找控件
	public void findViews() {
		//按名称获取资源id
		gameCenterBackButton = (ImageView)findViewById(MResource.getIdByName(hostContext, "id", "phone_gamecenterback"));
		gameCenterButton = (ImageView)findViewById(MResource.getIdByName(hostContext, "id", "phone_gamecenter"));
		bbsButton= (ImageView)findViewById(MResource.getIdByName(hostContext, "id", "phone_bbs"));
		goBackButton=(ImageView)findViewById(MResource.getIdByName(hostContext, "id", "phone_goback"));
		webRefreshButton=(ImageView)findViewById(MResource.getIdByName(hostContext, "id", "phone_webrefresh"));
		onlineButton=(ImageView)findViewById(MResource.getIdByName(hostContext, "id", "phone_online"));
		accountText =(TextView)findViewById(MResource.getIdByName(hostContext, "id", "useraccount"));
		bindNumText = (TextView)findViewById(MResource.getIdByName(hostContext, "id", "bindnum"));
		codeText = (TextView)findViewById(MResource.getIdByName(hostContext, "id", "phone_yzm_text"));
		sendCodeButton = (Button)findViewById(MResource.getIdByName(hostContext, "id", "phone_yzm_button"));
		submitButton= (Button)findViewById(MResource.getIdByName(hostContext, "id", "bindPhone_submit"));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏
		//加载资源文件
		setContentView(MResource.getIdByName(this, "layout",
				"bind_phone_activity"));
		// The arguments give 60000 ms in steps of 1000 ms, so 60 one-second steps.
		countDownTimer = new BindPhoneCountDownTimer(this, 60000L, 1000L);
		mTokenStore = new AccessTokenKeeper(hostContext);
		loadingDialog=new CusProcessDialog(this, "获取中...",false);
		bindingDialog=new CusProcessDialog(this, "绑定中...",false);
		findViews();
		// accountText is only filled in by findViews, so this line must follow it. It shows
		// whatever uid SessionStore holds at creation time.
		accountText.setText(SessionStore.getUid());//显示账号
		setListeners();
	}
}
