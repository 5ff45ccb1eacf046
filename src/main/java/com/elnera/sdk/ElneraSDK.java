/*
 * Static entry point that a game calls for login, registration, logout, payment, sharing, web
 * pages, the float menu, version updates and channel ad statistics. initformInfo and
 * setScreenAndStatus store configuration in public static fields that the getters and other
 * screens read. loginInitNetwork persists the channel and game id so the getters can fall back to
 * them later. Network work goes through NetApi.sendGetRequest with a callback object, and outcomes
 * reach the game through the ElneraSDKInterface listener. login must run before loginInitNetwork,
 * because login sets the static fromWhere activity that is used to post dialogs to the UI thread.
 */
package com.elnera.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.share.ShareInterface;
import com.elnera.sdk.thirdlogin.QqLoginActivity;
import com.elnera.sdk.thirdlogin.SinaAccess;
import com.elnera.sdk.thirdlogin.TencentLogin;
import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;
import com.elnera.sdk.util.DownloadTask;
import com.elnera.sdk.util.TripleDesUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ElneraSDK {

	/**
	 * Returned by getAppKey and sent in the handshake and update URLs; it stays null until
	 * initformInfo sets it.
	 */
	public static String appKey = null;//Key

	public static String iGameMark = null;//参数
	public static String iRemark = null; //参数
	/**
	 * Channel code; initformInfo turns null or empty into "rw", and adverManager then skips
	 * sending statistics.
	 */
	public static String uAdvert = null;
	/**
	 * Read first by getGameId; when it is null or empty, the gameId saved in initPlantform is used
	 * instead.
	 */
	public static String iGameId = null;

	/**
	 * WebViewActivity maps 1 to sensor portrait and 2 to sensor landscape; the default 0 and any
	 * other value leave the orientation as it is.
	 */
	public static int sStatus = 0; //屏幕方向
	public static boolean needStatus = false;//是否需要登录

	public static boolean reg_Result = false;
	private static SharedPreferences spInitPlantform;
	/**
	 * Recreated on each login and adverManager call; login uses getInitState to decide whether a
	 * handshake is still needed.
	 */
	static AccessTokenKeeper accessTokenKeeper;

	/**
	 * 检测更新的转轮框
	 */
	static CusProcessDialog updatePB;
	/**
	 * 自动登录和网络连接的转轮框
	 */
	static CusProcessDialog cusProcessDialog_autoLogin, cusProcessDialog_netWordk;
	/**
	 * 最新的Activity
	 */
	static Activity fromWhere;
	/**
	 * 更新动画的布局，图片和文字
	 */
	static ImageView downloadImageView;
	/**
	 * Filled, together with downloadImageView, by showDownloadDialog from its inflated layout;
	 * null until the first download dialog is shown.
	 */
	static TextView downloadTextView;

	/**
	 * Body text of the update dialog. showUpdateDialog reads it and nothing in this class sets it,
	 * so it must be set before that call.
	 */
	static String msg;//消息
	public static boolean alertLogin = false;//是否是弹窗登录
	/**
	 * 是否忽略自动登录的标志位
	 */
	public static boolean ifIgnoreAutoLogin = false;//是否忽略自动登录

	/**
	 * Set only through initAdverSystem; while it is false, adverManager returns without sending
	 * anything.
	 */
	private static Boolean adFlag = true;//广告flag

	private static TimerTask task;//监听进度
	/**
	 * One shared Timer thread runs every progress task, so MemoryRefreshTask does not run on the
	 * UI thread.
	 */
	private static Timer timer = new Timer();
	static Handler handler = new MemoryDisplayHandler();

	/**
	 * QQ 三方登陆
	 * @param activity
	 * @param QQappId
	 * @param remark
	 * @param listener
	 */
	public static void QQ_ThirdLogin(Context activity, String QQappId, String remark, ElneraSDKInterface listener)
	{
		QqLoginActivity.startMe(activity, QQappId, remark, listener);
	}

	/**
	 * 新浪三方登陆
	 * @param activity
	 * @param sinaWeiboAppKey
	 * @param redirectUrl
	 * @param remark
	 * @param listener
	 */
	public static void Sina_ThirdLogin(Context activity, String sinaWeiboAppKey, String redirectUrl, String remark, ElneraSDKInterface listener)
	{
		SinaAccess.startMe(activity, sinaWeiboAppKey, redirectUrl, "all", remark, listener);
	}

	/**
	 * 腾讯提供的渠道登陆
	 * @param activity
	 * @param appId
	 * @param appSecret
	 * @param remark
	 */
	public static void Tencent_ThirdLogin(Context activity, long appId, String appSecret, String remark, ElneraSDKInterface listener)
	{
		TencentLogin.startMe(activity, appId, appSecret, remark, listener);
	}

	/***
	 * 设置屏幕横竖屏设置
	 * @param status 屏幕方向，1为竖屏，2为横屏
	 * @param NeedStatus 是否需要显示登陆界面
	 */
	public static void setScreenAndStatus(int status, boolean NeedStatus)
	{
		sStatus = status;
		needStatus = NeedStatus;
	}
	/*******************************************************渠道广告有关处理 start****************************************************/

	/***
	 * 渠道广告统计
	 * @param context
	 * @param optype（事件类型——启动、安装、登录、注册、激活）
	 */
	public static void adverManager(Context context,String optype){

		String actionType;
		String actionCode;
		String actionExtras;
         // Four gates in order: ads enabled, channel info not empty, channel info not "rw", and
         // channel info not null; getAdvertInfo is read again for each gate.
         if(adFlag)   //广告系统启动
         {
		if(!"".equals(getAdvertInfo(context)))  //广告渠道信息存在
		{
		if(!"rw".equals(getAdvertInfo(context)))  //广告系统没有被拒绝
		{
			if(getAdvertInfo(context) != null  )   //本地存有之前缓存的广告信息
			{
				accessTokenKeeper = new AccessTokenKeeper(context);
				// optype must be non-null. Example: "register" sends type 1, code 2, extras 0; an
				// unknown value such as "pay" still sends a request, with all three set to
				// "error".
				if(optype.equals("install"))
				{
					actionType = "0";
					actionCode = "0";

					actionExtras= "0";
				}
				else if(optype.equals("login"))
				{
					actionType = "1";
					actionCode = "1";

					actionExtras= "0";
				}
				else if(optype.equals("register"))
				{
					actionType = "1";
					actionCode = "2";

					actionExtras= "0";
				}
				else if(optype.equals("start"))
				{
					actionType = "1";
					actionCode = "0";

					actionExtras= "0";
				}
				else if(optype.equals("Activation"))
				{
					actionType = "1";
					actionCode = "3";

					actionExtras= "0";
				}
				else
				{
					actionType = "error";
					actionCode = "error";

					actionExtras= "error";
				}

				// The context is cast to Activity, so callers must pass one; the reply is handed
				// to EmptyNetCallback.
				NetApi.sendGetRequest(NetApi.buildPhoneAdvertUrl((Activity)context, actionType, actionCode, actionExtras, getAdvertInfo(context)), new EmptyNetCallback());
				
			}
		}
		}
         }
	}

	/********************************************************渠道广告有关处理 end****************************************************/

	public static void closeFloatMenu()
	{
		FloatMenuManager.release();
	}

	/**
	 * 显示dialog以及更新动画
	 */
	static void showDownloadDialog(final Context context, final String fileName, final String url) {
		// Builds a spinner dialog that cannot be cancelled, starts the progress timer, and passes
		// the dialog to DownloadTask along with the file name and URL.
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(MResource.getIdByName(context, "layout", "loading_process_dialog_anim"), null);
		final Dialog dialog = new Dialog(context, MResource.getIdByName(context, "style", "edit_AlertDialog_style"));
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout);
		// With both flags off, neither back nor an outside touch closes it; only code that holds
		// the dialog can dismiss it.
		dialog.setCancelable(false);
		 downloadImageView = (ImageView)
		 layout.findViewById(MResource.getIdByName(context, "id", "img"));
		 downloadTextView = (TextView) layout.findViewById( MResource.getIdByName(context, "id", "loading_text") );
		// 导入动画效果
		Animation loadingAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		loadingAnimation.setRepeatCount(Animation.INFINITE);// 循环

		// The image makes one full 0 to 360 degree turn about its centre every 900 ms, repeated
		// forever at constant speed.
		loadingAnimation.setDuration(900);

		loadingAnimation.setInterpolator(new LinearInterpolator());

		downloadImageView.startAnimation(loadingAnimation);
		
		dialog.show();
		// Polling starts before the download does: the first MemoryRefreshTask runs 2000 ms after
		// this call, then every 2000 ms.
		listenProgressChange();//开始监听

		new DownloadTask(context, fileName, dialog).execute(url);

	}

	/**
	 * 获取广告信息
	 * @param context
	 * @return
	 */
	public static String getAdvertInfo(Context context)
	{
		// The in-memory value wins when it is non-empty; otherwise the value saved by
		// loginInitNetwork is used, or "" if none was saved. After initformInfo, uAdvert is
		// non-empty unless it is reassigned.
		if(uAdvert != null && !uAdvert.equals(""))
		{
			return uAdvert;
		}
		else
		{
			spInitPlantform = context.getSharedPreferences("initPlantform", Context.MODE_PRIVATE);
			return spInitPlantform.getString("advert",  "");
		}
	}

	/**
	 * 获取游戏id
	 * @param context
	 * @return
	 */
	public static String getGameId(Context context) {

		// Same fallback as getAdvertInfo, keyed on gameId: the static value if non-empty, else the
		// stored one, else "".
		if(iGameId != null && !iGameId.equals("") && !iGameId.equals( "" ))
		{
			return iGameId;
		}
		else
		{
			spInitPlantform = context.getSharedPreferences("initPlantform", Context.MODE_PRIVATE);
			return spInitPlantform.getString("gameId", "");
		}
	}

	/**
	 * 获取ApiKey
	 * @return
	 */
	public static String getAppKey() {

		return appKey;
	}

	public static void initAdverSystem(boolean flag)
	{
		if(flag == false)
		{
			adFlag = false;
		}
		else
		{
			adFlag = true;
		}
	}
	/**
	 * 初始化参数
	 * @param gameId
	 * @param advert
	 */
	public static void initformInfo(String gameId,String advert,String gameMark,String apikey, String remark) {
		// Must run before login: loginInitNetwork persists uAdvert and iGameId, and the handshake
		// and update URLs use appKey.
		iGameId = gameId;

		iGameMark = gameMark;
		iRemark = remark;
		uAdvert = advert;
		appKey = apikey;
		// Example: an advert of null or "" becomes "rw", so adverManager sends no statistics.
		if(uAdvert == null || uAdvert.equals("")) { uAdvert = "rw"; }
	}

	/**
	 * 进度监听
	 */
	private static void listenProgressChange()
	{
		task = new MemoryRefreshTask();
		timer.schedule(task, 2000,2000);
	}

	// interface

	/**
	 * elneRaSdk 心跳小球登录
	 * 
	 * Context... context： 发起登录的上下文
	 * int login_flag： 登录模式的选择标识，0为小球登录，1为普通登录，2为便捷登录
	 * Boolean showAlert：是否需要弹窗口
	 * Boolean ignoreAutoLogin：是否忽略自动登录，true为忽略，fasle为不忽略,默认为false
	 */
	public static void login(Context context, int login_flag,
			Boolean showAlert,Boolean ignoreAutoLogin, ElneraSDKInterface listener) {

		// The context must be an Activity; fromWhere keeps it so later steps can post dialog work
		// to its UI thread.
		fromWhere = (Activity) context;

		// Alert弹窗 不包括注册
		alertLogin = showAlert;

		// Routing: showAlert goes to LoginAlert; otherwise flag 2 goes to LoginAnimation; other
		// flags go through the init check and auto-login. Example: flag 1, init done, no saved
		// name leads to LoginAnimation.start with flag 1.
		if(showAlert)
		{
			// 弹窗登录
			LoginAlert.autoLogin(context,ignoreAutoLogin,listener);
		}else
		{
			if(login_flag==2)
			{
				// 便捷登录(完整)
				LoginAnimation.start(context, login_flag, listener);
			}else
			{
				// 小球登录及全屏登录 不弹窗

				ifIgnoreAutoLogin = ignoreAutoLogin;
				// login: 是否进行自动登录标志

				accessTokenKeeper = new AccessTokenKeeper(context);

				// On a first run no init state exists, so the handshake runs and NetInitCallback
				// receives the same login_flag and listener.
				if (!accessTokenKeeper.getInitState()) {

					// 未完成初始化，先进行网络初始化
					loginInitNetwork( context, login_flag, listener);

				} else 
				{
					cusProcessDialog_autoLogin = new CusProcessDialog(context, "自动登录中", false);
					SharedPreferences spAutoLoginInfo = context
							.getSharedPreferences("autoLoginInfo",
									Context.MODE_PRIVATE);

					// state defaults to true when it was never written; loginOut writes false.
					Boolean spAutoLoginState = spAutoLoginInfo.getBoolean(
							"state", true);
					String spAutoLoginName = spAutoLoginInfo.getString(
							"name", ""); // 自动登录账号
					String spAutoLoginPassword = TripleDesUtil.decryptString(
							spAutoLoginInfo.getString("password", "")); // 自动登录密码

					// Auto-login needs state true, a non-null ignoreAutoLogin that is false, and a
					// non-empty saved name. Example: after loginOut, state is false and name is
					// "", so a login screen opens instead.
					if (spAutoLoginState && !ignoreAutoLogin && spAutoLoginName != null
							&& !spAutoLoginName.equals("")) 
					{
						// 用户未注销,并且需要自动登录

						fromWhere.runOnUiThread(new ShowAutoLoginDialogTask());

						// 开始自动登录

						NetApi.sendGetRequest(NetApi.buildLoginUrl(context,
								spAutoLoginName, spAutoLoginPassword,
								getAdvertInfo(context)), new AutoLoginCallback(
								context, listener, spAutoLoginInfo));

					} else {
						// 用户已经注销，或者手动选择不登录,先判断是否为标准化登录，再打开登录页面
						if (login_flag == 0) {
							// Flag 0 opens LoginActivity; any other value that reaches here uses
							// LoginAnimation, since flag 2 was routed earlier.
							LoginActivity.start(context, context, listener);
						} else {
							LoginAnimation.start(context, login_flag, listener);
						}
					}
				}
			}
		}
	}

	/**
	 * 弹窗网络初始化
	 * 
	 * Context... context： 发起登录的上下文
	 * int login_flag： 登录模式的选择标识，0为小球登录，1为普通登录，2为便捷登录
	 */
	public static void loginInitNetwork(Context context, final int login_flag, final ElneraSDKInterface listener) {
		// Needs fromWhere to be set already, as login does, to show this dialog on the UI thread.
		cusProcessDialog_netWordk = new CusProcessDialog(context, "网络初始化...",
				false);
		fromWhere.runOnUiThread(new ShowNetworkDialogTask());

		spInitPlantform = context.getSharedPreferences("initPlantform",
				Context.MODE_PRIVATE);
		// Saved so that getAdvertInfo and getGameId can fall back to them later; each commit
		// writes synchronously.
		spInitPlantform.edit().putString("advert", uAdvert).commit();
		spInitPlantform.edit().putString("gameId", iGameId).commit();

		// 向服务器发送初始化请求

		NetApi.sendGetRequest(NetApi.buildHandshakeUrl("1.0", "0",
				getAdvertInfo(context), getGameId(context), getAppKey(),
				"0"), new NetInitCallback(context, login_flag, listener));

	}

	/**
	 * elneRaSdk 便捷登录
	 */
	public static void playAnimation(final Context context,
			final ElneraSDKInterface listener) {

		// Same as login with showAlert false and flag 2, except that fromWhere and alertLogin are
		// left unchanged.
		LoginAnimation.start(context, 2, listener);
	}

	/**
	 * 弹窗注册
	 * 
	 * Context... context： 发起登录的上下文
	 */
	public static void register(Context context, final ElneraSDKInterface listener) {

		RegisterActivity.start(context, context, listener, false);
	}

	/**
	 * 弹窗注销
	 * @param listener： 游戏客户端监听事件
	 */
	public static void loginOut(Context context,
			final ElneraSDKInterface listener) {

		// Clears the saved credentials and session fields so the next login shows a login screen
		// instead of logging in automatically; listener must be non-null.
		SharedPreferences spAutoLoginInfo = context.getSharedPreferences(
				"autoLoginInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor autoLoginEditor = spAutoLoginInfo.edit();

		autoLoginEditor.putBoolean("state", false);
		autoLoginEditor.putString("name", "");
		autoLoginEditor.putString("password", "");
		autoLoginEditor.putString("token", "");
		autoLoginEditor.commit();

		// 清空session中的值
		SessionStore.setSessionKey("");
		SessionStore.setUid("");
		SessionStore.setPhone("");
		SessionStore.setEmail("");
		SessionStore.setLoggedIn(false);

		// Also drops the extra value that pay() puts into its pay URL.
		LoginActivity.extraValue = null;
		listener.loginOutFinish();
	}

	/**
	 * 帮助页面
	 * @param context
	 * @param url
	 * @param listener
	 */
	public static void openUrl(Context context, String url, ElneraSDKInterface listener) {

		WebViewActivity.start(context, url, listener);
	}

	/**
	 * 付款
	 * @param context	上下文
	 * @param payName  物品名称
	 * @param payFee	物品金额
	 * @param machineId 游戏角色Id
	 * @param listener  游戏客户端监听事件
	 */
	public static void pay(Context context, String payName, String payFee,
			String machineId, final ElneraSDKInterface listener) {

		// Only a logged-in session opens the pay page; otherwise a toast is shown and the listener
		// is not called.
		if (SessionStore.isLoggedIn()) {
			PayActivity.start(context, NetApi.buildPayUrl(context, payName,
					payFee, machineId, LoginActivity.extraValue), listener);

		} else {
			Toast.makeText(context, "还未登录", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 小球显示及移动控制,可以打开暂停的心跳小球
	 * @param context  上下文
	 * @param menuPosition
	 * @param appId
	 * @param channelId
	 * @param listener  游戏客户端监听事件
	 */
	public static void viewFloatMenu(Context context, int menuPosition,
			String appId, String channelId,
			ElneraSDKInterface listener) {

		FloatMenuManager.init(context, menuPosition, appId, channelId,
				listener);
	}

	/**
	 * 退出游戏
	 * @param context  上下文
	 * @param listener  游戏客户端监听事件
	 */
	public static void exitGame(Context context, ElneraSDKInterface listener) {
		ExitGameAlert.show(context,listener);
	}

	/**
	 * 分享
	 * @param context 上下文
	 * @param shareListener 分享结果监听
	 */
	public static void share(Context context, ShareInterface shareListener) {
		ShareActivity.start(context, shareListener);
	}

	/**
	 * 弹窗更新,listener： 游戏客户端监听事件
	 * @param context 上下文
	 * @param client_version 游戏版本号
	 * @param listener 游戏客户端监听事件
	 */
	public static void updateVersion(Context context,
			String client_version, final ElneraSDKInterface listener) {

		// The context must be an Activity; VersionCheckCallback receives both the cast and the
		// original reference.
		final Activity activity = (Activity) context;
		updatePB = new CusProcessDialog(context, "检测是否有更新版本...", false);
		updatePB.show();

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// A null or empty client_version falls back to the installed versionCode; for example,
			// code 12 becomes "12".
			if (client_version == null || "".equals(client_version)) 
			{
				client_version = info.versionCode + "";
			}

			NetApi.sendGetRequest(NetApi.buildUpdateUrl("1.0", "0",
					info.packageName, client_version, getAdvertInfo(context),
					getGameId(context), getAppKey(), "0"),
					new VersionCheckCallback(activity, listener, context));

		} catch (final PackageManager.NameNotFoundException e) {
			// If the package lookup fails, no update request is sent and the listener is not
			// called.
			e.printStackTrace();
			ZqDebug.debug("======NameNotFoundException", "======");
		}
	}

		//弹窗更新
	@SuppressLint("ShowToast")
	static void showUpdateDialog(Context context, String status, String url, String fileSuffix,
			final ElneraSDKInterface listener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("确定更新？");
		builder.setMessage(msg);
		builder.setPositiveButton("确定", new UpdateDownloadClickListener(url, fileSuffix, context));
		// status must be non-null; "1" adds a cancel button, and any other value offers only the
		// confirm button.
		if (status.equals("1"))
		{ // 可取消更新

			builder.setNegativeButton("取消", new UpdateCancelClickListener(
					context, listener));
		}

		builder.create();
		builder.show();
	}

}
