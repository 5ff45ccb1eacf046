/*
 * Start-up activity that sets the platform name, configures the SDK and plays its opening
 * animation. When the animation finishes, it opens the game activity. When the SDK signals
 * backToGame, it closes and ends the process through onDestroy.
 */
package com.elnera.mengxiyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elnera.jni.Util;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.ElneraSDKInterface;

public class welcome extends Activity {

	private Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		// The field is static, so the value stays set for the game activity started later in the
		// same process.
		Util.GAME_PLATFORM = "zqbsdk";
		initData();
	}

	private void initData() {
		ElneraSDK.initformInfo("102", "YOUR_APP_ID", "elxx", "YOUR_APP_KEY_PLACEHOLDER", "0");
		ElneraSDK.setScreenAndStatus(1, false);
		ElneraSDK.initAdverSystem(true);
		ElneraSDK.playAnimation(welcome.this, sdkListener);

	}

	private boolean isExit = false;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// isExit is set only by backToGame. After animationFinish it is false, so the process
		// stays alive for the game activity.
		if (isExit) {
			System.exit(0);
		}
	}

	public void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	ElneraSDKInterface sdkListener = new ElneraSDKInterface() {

		@Override
		public void webviewFinish() {
		}

		@Override
		public void versionReqFinish() {

		}

		@Override
		public void loginOutFinish() {
		}

		@Override
		public void loginFinish(Boolean state, String userName, String access, String accountId) {
		}

		@Override
		public void exitGameFinish() {
		}

		@Override
		public void exitGameCancel() {
		}

		@Override
		public void payFinish() {
		}

		@Override
		public void backToGame() {
			isExit = true;
			finish();
		}

		@Override
		public void animationFinish() {
			isExit = false;
			finish();
			Intent intent = new Intent(ctx, project.class);
			startActivity(intent);
		}

		@Override
		public void canclelogin() {
		}

	};

}
