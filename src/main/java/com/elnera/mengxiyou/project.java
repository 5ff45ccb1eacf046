/*
 * Main game activity. It loads the native library, hands its Handler and SDK listener to
 * ApiProvider, and then acts on messages posted to that Handler: login, logout, exit, the floating
 * menu and the web dialog. SDK callbacks report results back through ApiProvider.notifyOrderNo.
 * The off and isLoginout flags decide whether a login request logs in at once or first logs the
 * current account out.
 */
package com.elnera.mengxiyou;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elnera.jni.ApiProvider;
import com.elnera.jni.Util;
import com.elnera.mengxiyou.zqbsdk.BuildConfig;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.ElneraSDKInterface;

public class project extends baseActivity {

	private Context ctx;

	static {
		System.loadLibrary("cocos2dcpp");
	}

	private boolean off = false;

	private boolean isLoginout = false;
	public String access = "";
	ElneraSDKInterface sdkListener = new ElneraSDKInterface() {
		@Override
		public void loginFinish(Boolean state, String userName, String access, String accountId) {
			setImbg(false);
			if (state) {
				// A successful login clears off, so the next GAME_LOGIN message logs in directly.
				off = false;
				project.this.access = access;
				if (BuildConfig.DEBUG)
					Log.d("", "ssssssss 1" + access + ":" + accountId);
				// The native side receives the token and the account id joined by a colon.
				ApiProvider.notifyOrderNo("JNI_GAME_ZQBSDK_LOGIN", access + ":" + accountId);
			} else {
				showToast("登陆失败");
				finish();
			}
		}

		@Override
		public void loginOutFinish() {

			// With off set, a logout started through message 10001 leads straight into a new
			// login; otherwise the logout is recorded in isLoginout and reported to the native
			// side.
			if (off) {
				setImbg(true);
				project.this.access = "";
				ElneraSDK.login(ctx, 0, false, false, sdkListener);
			} else {
				isLoginout = true;
				ApiProvider.notifyOrderNo("JNI_LOGIN_OUT", "");
			}
		}

		@Override
		public void exitGameFinish() {
			finish();
		}

		@Override
		public void exitGameCancel() {

		}

		@Override
		public void payFinish() {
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

		@Override
		public void animationFinish() {

		}

		@Override
		public void canclelogin() {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ApiProvider.iniData(handler, this, this, sdkListener);
		ctx = this;
		// Shows the floating menu 500 ms after start through the GAME_INI_S case.
		handler.sendEmptyMessageDelayed(Util.GAME_INI_S, 500);
	};

	public void onCanceExit() {
		ElneraSDK.loginOut(ctx, sdkListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the whole process, native code included, once the activity is destroyed.
		System.exit(0);

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Util.GAME_EXIT:
				Log.d("", "sssssssssss1");
				ElneraSDK.exitGame(ctx, sdkListener);
				break;
			case Util.GAME_INI_S:
				ElneraSDK.viewFloatMenu(ctx, 1, "0", "0", sdkListener);
				break;
			case Util.GAME_CANCE_LOGIN:// 登陆
				off = true;

				break;
			case Util.GAME_LOGIN:// 登陆
				if (!off) {
					setImbg(true);
					ElneraSDK.login(ctx, 0, false, false, sdkListener);
				} else {
					// With off set, the account is first logged out 1300 ms later via message
					// 10001, and loginOutFinish then logs in again. If a logout was already
					// reported, the login happens at once.
					if (!isLoginout) {
						handler.sendEmptyMessageDelayed(10001, 1300);
					} else {
						isLoginout = false;
						setImbg(true);
						ElneraSDK.login(ctx, 0, false, false, sdkListener);
					}
				}
				break;
			case 10001:// 注销sdk登陆
				onCanceExit();
				break;
			case Util.GAME_PL_LOGIN:// 重新登陆
				setImbg(true);
				ElneraSDK.login(ctx, 0, false, false, sdkListener);
				break;
			case Util.GAME_WEB_BTN_VISIBLE:// 设置web退出按钮可见
				setWebCloseVisibility(true);
				break;
			case Util.GAME_WEB_BTN_VISIBLE_FALSE:// 设置web退出按钮不可见
				setWebCloseVisibility(false);
				break;
			case Util.GAME_WEB_CLOSE:// 关闭等待登陆图片
				closeDialog();
				break;
			case Util.GAME_WEB_OPEN:// 显示
				Dialogshow(4);
				break;
			}
		};
	};

}
