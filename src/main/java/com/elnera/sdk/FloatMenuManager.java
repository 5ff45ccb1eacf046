/*
 * Keeps a floating menu over the host activity, in static state shared with the menu listeners.
 * init adds one main button to the WindowManager once and attaches MenuTouchListener, which drags
 * that button and, on a short tap, calls showMenuButtons to add a row of five buttons beside it at
 * its y. Every row button's listener calls hideMenuButtons, which removes all five unless
 * ClickThrottle flags a rapid click. release removes the row, bypassing the throttle, and then the
 * main button. init must run first, because showMenuButtons and updateScreenSize read the density
 * and metrics that it stores.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.util.showImageButton;

public class FloatMenuManager implements ElneraSDKInterface {

	public static WindowManager windowManager;
	/**
	 * All five row buttons use this one params object: showMenuButtons adds each button with it
	 * and changes only x in between.
	 */
	public static WindowManager.LayoutParams menuOpenLayoutParams;
	public static WindowManager.LayoutParams menuLayoutParams;
	public static ImageButton menuOpenButton;
	public static ImageButton gameCenterButton;
	public static ImageButton bbsButton;
	public static ImageButton myselfButton;
	public static ImageButton onlineButton;
	public static ImageButton menuButton;
	/**
	 * Callback given to init; the row listeners pass it to the activities they start.
	 */
	static ElneraSDKInterface sdkCallback;
	
	static String appId;
	static String channelId;
	static DisplayMetrics displayMetrics;
	static int screenWidth;
	static int screenHeight;
	static float screenDensity;
	static int screenDensityDpi;
	/**
	 * Side for the row: 1 puts it at the right and any other value at the left; MenuTouchListener
	 * recomputes it on each release.
	 */
	static int menuPosition;
	/**
	 * Set true by MenuTouchListener just before showMenuButtons and false by hideMenuButtons;
	 * release checks it to know whether a row is attached.
	 */
	static boolean menuButtonsShown;
	/**
	 * Guards init's one-time setup; release clears it so that a later init builds a new main
	 * button.
	 */
	static boolean initialized = false;
	/**
	 * True only while release calls hideMenuButtons, which makes that call skip the click
	 * throttle.
	 */
	private static boolean releasing = false;

	/**
	 * Turns a pixel offset into the row's x step by dividing by 1.5 and truncating. With a 216 px
	 * button, offsets 216, 432, 648 and 864 give x of 144, 288, 432 and 576, so each button
	 * overlaps the previous one by 72 px.
	 */
	public static int scaleForMenu(int units) {
		float scale = 1.5f;
		return (int) (units / scale);
	}

	/**
	 * 反初始化
	 */
	public static void release() {
		// Hides the expanded row first, past the click throttle (a release is no click), so none
		// of its views stays attached after the main button is removed.
		if (menuButtonsShown) {
			releasing = true;
			hideMenuButtons();
			releasing = false;
		}
		// The main button is removed only if init added it; clearing the flag lets the next init
		// recreate it and add it again.
		if (initialized) {
			windowManager.removeView(menuButton);
			initialized = false;
		}
	}

	/**
	 * 屏幕宽高获取
	 * 
	 * @param context
	 */
	public static void updateScreenSize(Context context) {
		Configuration configuration = context.getResources().getConfiguration();
		// Both branches copy the same displayMetrics, captured once by init, so orientation
		// changes only the log line; any other orientation value leaves the sizes unchanged.
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
			screenWidth =  displayMetrics.widthPixels;
			screenHeight = displayMetrics.heightPixels;
			
			
			ZqDebug.debug(
					"======orientation",
					"now the screen orient is "
							+ "landscape");
		}
		
		else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			
			screenWidth = displayMetrics.widthPixels;
			screenHeight = displayMetrics.heightPixels;

			ZqDebug.debug(
					"======orientation",
					"now the screen orient is "
							+ "portrait");
		}
	}

	/**
	 * Removes all five expanded views and marks the row hidden; a click within the throttle window
	 * returns early and leaves everything attached.
	 */
	public static void hideMenuButtons() {
		// 如果两次的时间差小于800的话就退出
		if (!releasing && ClickThrottle.isRapidClick()) {
			// The throttle timestamp is shared with MenuTouchListener's tap. If the row opened at
			// t=1000 ms, a row click at t=1500 (diff 500 < 800) returns here and the row stays; a
			// click at t=1900 removes it.
			return;
		}
		windowManager.removeView(onlineButton);
		windowManager.removeView(myselfButton);
		windowManager.removeView(bbsButton);
		windowManager.removeView(gameCenterButton);
		windowManager.removeView(menuOpenButton);
		menuButtonsShown = false;
	}

	/**
	 * Builds five new ImageButtons on each call, replacing the static references, and adds them as
	 * overlay windows; yCoord is the main button's y, so the row lines up with it.
	 */
	public static void showMenuButtons(Context context, int position, int yCoord) {
		ZqDebug.debug("YYYYYYY", yCoord +"");
		menuOpenButton = new ImageButton(context);
		new showImageButton().setButtonBackgroundFromAsset(context,menuOpenButton, "menu_open.png");
		gameCenterButton = new ImageButton(context);
		new showImageButton().setButtonBackgroundFromAsset(context,gameCenterButton, "gamecenter.png");
		bbsButton = new ImageButton(context);
		new showImageButton().setButtonBackgroundFromAsset(context,bbsButton, "bbs.png");
		myselfButton = new ImageButton(context);
		new showImageButton().setButtonBackgroundFromAsset(context,myselfButton, "myself.png");
		onlineButton = new ImageButton(context);
		new showImageButton().setButtonBackgroundFromAsset(context,onlineButton, "online.png");

		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		menuOpenLayoutParams = new WindowManager.LayoutParams();
		menuOpenLayoutParams.format = PixelFormat.RGBA_8888;

		menuOpenLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// 弹出的View收不到Back键的事件
		menuOpenLayoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		// 接收弹出的View区域外的触摸事件
		menuOpenLayoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		// 允许窗口超出屏幕边界
		menuOpenLayoutParams.alpha = 1.0f; // 初始化状态透明度
		menuOpenLayoutParams.x = 0; // 初始化X位置为0
		menuOpenLayoutParams.y = yCoord; // 初始化Y位置为上次点击的位置
		
		// The 72 dp size is converted to pixels with init's density: density 3.0 gives 216 px. If
		// init never ran, density is still 0 and the buttons get zero size.
		menuOpenLayoutParams.width = (int) (72 * screenDensity);
		menuOpenLayoutParams.height = (int) (72 * screenDensity);
		// Position 1 anchors the row to the top right, so x counts leftwards from the right edge;
		// any other value anchors it to the top left. The two branches attach different listener
		// classes whose shown code behaves alike.
		switch (position) {
		case 1:
			menuOpenLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
			windowManager.addView(menuOpenButton, menuOpenLayoutParams);
			menuOpenButton.setOnClickListener(new DefaultMenuCloseListener());
			// 靠近右侧，menu按钮在menuOpen按钮的左侧
			menuOpenLayoutParams.x = scaleForMenu(menuOpenLayoutParams.width);
			windowManager.addView(gameCenterButton, menuOpenLayoutParams);
			gameCenterButton
					.setOnClickListener(new DefaultGameCenterListener(context));
			menuOpenLayoutParams.x = scaleForMenu(menuOpenLayoutParams.width * 2);
			windowManager.addView(bbsButton, menuOpenLayoutParams);
			bbsButton.setOnClickListener(new DefaultBbsListener(context));
			menuOpenLayoutParams.x = scaleForMenu(menuOpenLayoutParams.width * 3);
			windowManager.addView(myselfButton, menuOpenLayoutParams);
			myselfButton.setOnClickListener(new MyselfClickListener(context));
			menuOpenLayoutParams.x = scaleForMenu(menuOpenLayoutParams.width * 4);
			windowManager.addView(onlineButton, menuOpenLayoutParams);
			onlineButton.setOnClickListener(new OnlineClickListener(context));
			break;
		default:
			menuOpenLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			windowManager.addView(menuOpenButton, menuOpenLayoutParams);
			menuOpenButton.setOnClickListener(new MenuCloseClickListener());
			// 靠近左侧，menu按钮在menuOpen按钮的右侧
			menuOpenLayoutParams.x = scaleForMenu(menuOpenLayoutParams.width);
			windowManager.addView(gameCenterButton, menuOpenLayoutParams);
			gameCenterButton
					.setOnClickListener(new GameCenterClickListener(context));
			menuOpenLayoutParams.x = scaleForMenu(menuOpenLayoutParams.width * 2);
			windowManager.addView(bbsButton, menuOpenLayoutParams);
			bbsButton.setOnClickListener(new BbsClickListener(context));
			menuOpenLayoutParams.x = scaleForMenu(menuOpenLayoutParams.width * 3);
			windowManager.addView(myselfButton, menuOpenLayoutParams);
			myselfButton.setOnClickListener(new DefaultMyselfClickListener(context));
			menuOpenLayoutParams.x = scaleForMenu(menuOpenLayoutParams.width * 4);
			windowManager.addView(onlineButton, menuOpenLayoutParams);
			onlineButton.setOnClickListener(new DefaultOnlineClickListener(context));
		}
	}

	/**
	 * @param context
	 * 初始化函数
	 * @param menuPosition
	 * @param callback
	 */
	public static void init(Context context, int menuPosition, String appid, String channelid, ElneraSDKInterface callback) {
		// Callback, side and ids are replaced on every call, even when the main button already
		// exists; the button's gravity is not updated in that case.
		FloatMenuManager.sdkCallback = callback;
		FloatMenuManager.menuPosition = menuPosition;//浮动面板显示在左边or右边的标志
		appId = appid;//appid
		channelId = channelid;//channelid
		if (!initialized) {
			// The context must be an Activity for this cast; the metrics captured here are the
			// only ones updateScreenSize ever reads.
			displayMetrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);
			
			showImageButton sb = new showImageButton();
			screenDensityDpi = displayMetrics.densityDpi;
			screenDensity = displayMetrics.density;
			updateScreenSize(context);
			ZqDebug.debug("======Init_screenWidth", String.valueOf(screenWidth));
			ZqDebug.debug("======Init_screenHeight", String.valueOf(screenHeight));
			ZqDebug.debug("======Init_densityDPI", String.valueOf(screenDensityDpi));
			ZqDebug.debug("======Init_density", String.valueOf(screenDensity));
			ZqDebug.debug("======ZqgameSDK.sStatus", String.valueOf(ElneraSDK.sStatus));

			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			menuLayoutParams = new WindowManager.LayoutParams();
			menuLayoutParams.format = PixelFormat.RGBA_8888;
			
			menuLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			//弹出的View收不到Back键的事件
			menuLayoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
			//接收弹出的View区域外的触摸事件
			menuLayoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
			//允许窗口超出屏幕边界
			menuLayoutParams.alpha = 1.0f;//初始化状态透明度
			menuLayoutParams.x = 0;//初始化X位置为0
			menuLayoutParams.y = 0;//初始化Y位置为0
			
			menuButton = new ImageButton(context);
			// Only a menuPosition of 0 or 1 sets the background and gravity; with any other value,
			// neither branch runs.
			if (FloatMenuManager.menuPosition == 0) {
				sb.setButtonBackgroundFromAsset(context, menuButton, "menu_btn.png");
				menuLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			} else if (FloatMenuManager.menuPosition == 1) {
				sb.setButtonBackgroundFromAsset(context, menuButton, "menu_btn.png");
				menuLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
			}
			
			
			// The main button gets the same 72 dp size as the row buttons, for example 216 px at
			// density 3.0.
			menuLayoutParams.width = (int) (72  * screenDensity);
			menuLayoutParams.height = (int) (72 * screenDensity);
			
			initialized = true;
			menuButtonsShown = false;

			windowManager.addView(menuButton, menuLayoutParams);
			// The touch listener is attached only here, so dragging the button and opening the row
			// work only after init.
			menuButton.setOnTouchListener(new MenuTouchListener(context));
		}
	}

	/**
	 * The callback methods below have empty bodies; the row listeners pass init's sdkCallback, not
	 * this object, to the activities they start.
	 */
	@Override
	public void loginFinish(Boolean isSuccess, String nickname, String uid,
			String token) {

	}

	@Override
	public void exitGameFinish() {

	}

	@Override
	public void exitGameCancel() {

	}

	@Override
	public void canclelogin() {

	}

	@Override
	public void loginOutFinish() {

	}

	@Override
	public void payFinish() {

	}

	@Override
	public void animationFinish() {

	}

	@Override
	public void webviewFinish() {

	}

	@Override
	public void backToGame() {

	}

	@Override
	public void versionReqFinish() {
		
	}
}
