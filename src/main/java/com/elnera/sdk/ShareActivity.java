/*
 * Hosts the share menu. start saves the caller's ShareInterface in a static field, and initViews
 * gives each button a listener that holds this activity. The activity implements ShareInterface
 * itself, so those listeners report Sina and Tencent results here, where each result is logged and
 * forwarded to the saved shareListener. onCreate loads any stored Sina token into the static
 * accessToken before building the buttons.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.Button;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.share.PublishActivity;
import com.elnera.sdk.share.ShareInterface;
import com.elnera.sdk.sina.AccessTokenKeeper;

public class ShareActivity extends Activity implements HttpCallback,ShareInterface{

	/**
	 * Public static, and reloaded in every onCreate from the value that AccessTokenKeeper has
	 * stored.
	 */
	public static Oauth2AccessToken accessToken;//新浪token

	private Button qqButton;  //登录授权qq空间按钮
	private Button logoutQqButton; //注销qq空间按钮
	private Button sinaButton; //登录授权新浪按钮
	private Button logoutSinaButton; //注销授权新浪按钮
	private Button shareButton; //发送按钮
	private Button inviteButton;  //邀请按钮
	private Button shareWeixinButton; //微信好友按钮
	private Button shareWXquanButton; //微信朋友圈按钮

	/**
	 * Static, so the listener from the latest start call receives results for any instance; each
	 * callback below dereferences it, so start must have set it first.
	 */
	static ShareInterface shareListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		// requestWindowFeature has to be called before setContentView, or Android throws at this
		// call.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  //去除标题

		//获取布局文件，并引用
		setContentView(MResource.getIdByName(this, "layout", "share_activity"));

		accessToken = AccessTokenKeeper.readAccessToken(this);  //从sharedprefrence中读取授权后保存的accesstoken值。

		initViews();
	}

	public static void start(Context context, ShareInterface listener)
	{
		Intent intent = new Intent(context, ShareActivity.class);
		context.startActivity(intent);
		// startActivity only queues the launch, so the listener is stored before this activity's
		// onCreate and any callbacks run.
		shareListener = listener;
	}

	/**
	 * 初始化各个按钮
	 */
	public void initViews()
	{
		// Each button's listener receives this activity, which gives it getShareText and the
		// ShareInterface callbacks below.
		qqButton = (Button) findViewById(MResource.getIdByName(this, "id", "qq_btn"));
		qqButton.setOnClickListener(new TxShareClickListener(this));

		logoutQqButton = (Button) findViewById(MResource.getIdByName(this, "id", "logout_qq_btn"));
		logoutQqButton.setOnClickListener(new TxLogoutClickListener(this));

		sinaButton = (Button) findViewById(MResource.getIdByName(this, "id", "sina_btn"));
		sinaButton.setOnClickListener(new SinaShareClickListener(this));

		logoutSinaButton = (Button) findViewById(MResource.getIdByName(this, "id", "logout_sina_btn"));
		logoutSinaButton.setOnClickListener(new SinaLogoutClickListener(this));

		inviteButton = (Button) findViewById(MResource.getIdByName(this, "id", "invite"));
		inviteButton.setOnClickListener(new SinaInviteClickListener(this));

		shareButton = (Button) findViewById(MResource.getIdByName(this, "id", "share_btn"));
		shareButton.setOnClickListener(new ShareMainClickListener(this));

		shareWeixinButton = (Button) findViewById(MResource.getIdByName(this, "id", "share_weixin_btn"));
		shareWeixinButton.setOnClickListener(new WxShareClickListener(this));

		shareWXquanButton = (Button) findViewById(MResource.getIdByName(this, "id", "share_WXquan_btn"));
		shareWXquanButton.setOnClickListener(new WxTimelineClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MResource.getIdByName(this, "menu", "share"), menu);
		return true;
	}

	@Override
	public void onResult(Object result) {

	}

	@Override
	public void elneraSDK_SinaShareFinish(int result) {
		// Each ShareInterface callback here only logs and forwards to the caller's listener;
		// elneraSDK_TXLoginFinish is the only one that does more.
		ZqDebug.debug("elneraSDK_SinaShareFinish:", "新浪分享结果为：" + result);
		shareListener.elneraSDK_SinaShareFinish(result);
	}

	@Override
	public void elneraSDK_SinaLogoutFinish() {
		ZqDebug.debug("elneraSDK_SinaLogoutFinish:", "注销操作为清缓存");
		shareListener.elneraSDK_SinaLogoutFinish();
	}

	@Override
	public void elneraSDK_SinaLoginFinish(int result) {
		ZqDebug.debug("SinaLoginResult:", result+"");
		shareListener.elneraSDK_SinaLoginFinish(result);
	}

	@Override
	public void elneraSDK_SinaInviteFinish(int result) {
		ZqDebug.debug("elneraSDK_SinaInviteFinish:", "新浪邀请结果为："+result);
		shareListener.elneraSDK_SinaInviteFinish(result);
	}

	@Override
	public void elneraSDK_TXShareFinish(int result) {
			ZqDebug.debug("elneraSDK_TXShareFinish:", result+"");
			shareListener.elneraSDK_TXShareFinish(result);
	}

	@Override
	public void elneraSDK_TXLoginFinish(int result) {
		// Result 0 also opens PublishActivity; every result, including 0, is still forwarded.
		if(result == 0)
		{
			startActivity(new Intent(this, PublishActivity.class));
		}
		shareListener.elneraSDK_TXLoginFinish(result);
	}

	@Override
	public void elneraSDK_TXLogoutFinish(String response) {
		shareListener.elneraSDK_TXLogoutFinish(response);
	}

	/** 分享的文字 */
	String getShareText() {
		// Resolved through MResource from the string resource named testcontent on each call.
		return getString(MResource.getIdByName(this, "string", "testcontent"));
	}

}
