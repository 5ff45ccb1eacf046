/*
 * Shows a no-title screen for binding an email address. A caller opens it through start, which
 * keeps the SDK callback and host context in static fields that onCreate and findViews later read.
 * onCreate builds the layout, a token keeper and a loading dialog, looks up the widgets by
 * resource name and wires each button to its own listener class, which receives this activity.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;

/**
 * 绑定邮箱
 * 
 */
public class BindEmailActivity extends Activity{

	static ElneraSDKInterface sdkInterface;
	static Context hostContext;

	/**
	 * Static, so each onCreate replaces the keeper built by any earlier instance.
	 */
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
	
	//输入框
	TextView bindMailText;
	//提交按钮
	private Button submitButton;
	
	//邮箱loading
	CusProcessDialog progressDialog;
	String webTag="lmzz_web";
	String bindStatus = "0";
	
	/**
	 * 打开邮箱绑定界面
	 * @param context
	 * @param sdkCallback
	 */
	public static void start(Context context , ElneraSDKInterface sdkCallback) {
		BindEmailActivity.sdkInterface = sdkCallback;
		Intent intent = new Intent(context, BindEmailActivity.class);
		context.startActivity(intent);
		// hostContext is assigned after startActivity returns, yet still before onCreate reads it.
		// Android creates the new activity later on the main thread, not inside startActivity.
		BindEmailActivity.hostContext = context;
	}
	
	/**
	 * 设置监听器
	 */
	public void setListeners() {
		//打开游戏中心
		gameCenterBackButton.setOnClickListener(new BindEmailBackClickListener(this));
		//打开游戏中心
		gameCenterButton.setOnClickListener(new BindEmailGameCenterClickListener(this));
		//打开客服中心
		bbsButton.setOnClickListener(new BindEmailBbsListener(this));
		//关闭
		goBackButton.setOnClickListener(new BindEmailCloseListener(this));
		//刷新
		webRefreshButton.setOnClickListener(new BindEmailEmptyClickListener(this));
		//人工客服
		onlineButton.setOnClickListener(new BindEmailOnlineServiceClickListener(this));
		//提交
		submitButton.setOnClickListener(new BindEmailSubmitListener(this));
	}
	
	/**
	 * 查找控件
	 */
	public void findViews() {
		//按名称获取资源id
		gameCenterBackButton = (ImageView)findViewById(MResource.getIdByName(hostContext, "id", "mail_gamecenterback"));
		// Ids are resolved by name against the host context's resources, so the layout must
		// declare each of these names.
		gameCenterButton = (ImageView)findViewById(MResource.getIdByName(hostContext, "id", "mail_gamecenter"));
		bbsButton= (ImageView)findViewById(MResource.getIdByName(hostContext, "id", "mail_bbs"));
		goBackButton=(ImageView)findViewById(MResource.getIdByName(hostContext, "id", "mail_goback"));
		webRefreshButton=(ImageView)findViewById(MResource.getIdByName(hostContext, "id", "mail_webrefresh"));
		onlineButton=(ImageView)findViewById(MResource.getIdByName(hostContext, "id", "mail_online"));
		bindMailText = (TextView)findViewById(MResource.getIdByName(hostContext, "id", "bindmail"));
		submitButton= (Button)findViewById(MResource.getIdByName(hostContext, "id", "mail_submit"));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getIdByName(hostContext, "layout",
				"bind_email_activity"));
		mTokenStore = new AccessTokenKeeper(hostContext);
		progressDialog = new CusProcessDialog(this, "加载中...", false);
		// findViews must run before setListeners, because setListeners calls methods on the views
		// it fills in. A name missing from the layout leaves its field null, and setListeners then
		// throws.
		findViews();
		setListeners();
	}

}
