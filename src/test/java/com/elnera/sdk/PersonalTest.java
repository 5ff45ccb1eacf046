/*
 * Tests the personal centre that the float menu opens for a logged-in player, and the screens it
 * leads to: phone binding, email binding and password change. Most tests call login first, then
 * menuRow(3) to open the centre, and click to open each child screen, which gives back the started
 * activity. Server results come from PlatformServer, whose static fields such as sentCodes and
 * unreachable are shared between tests, so unreachable is reset in finally. Child screens finish
 * on success, and the centre shows new bindings only after onResume runs again.
 */
package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.elnera.jni.ApiProvider;
import com.elnera.mengxiyou.zqbsdk.R;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.AccessTokenKeeper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** The personal centre of a logged-in player: its data, logout, password change and bindings. */
public class PersonalTest extends CentreTest {

	@Test
	public void personalCentreShowsTheAccountAndOpensItsScreens() {
		login("secret1");
		recordingMenu();
		PersonalActivity personal = (PersonalActivity) menuRow(3);
		// assertText compares the text of the view with that id; both bindings start empty for
		// this account.
		assertText(account, personal, R.id.account);
		assertText("", personal, R.id.bindphonetext);
		assertText("", personal, R.id.bindmailboxtext);
		assertTrue(click(personal, R.id.bindPhoneNum) instanceof BindPhoneActivity);
		assertTrue(click(personal, R.id.bindEmail) instanceof BindEmailActivity);
		assertTrue(click(personal, R.id.modifyPassword) instanceof ModifyPwdActivity);
		click(personal, R.id.per_gamecenterback);
		assertEquals("[backToGame]", recorder.made.toString());
		assertTrue(personal.isFinishing());
	}

	@Test
	public void logoutTellsTheGame() {
		login("secret1");
		PersonalActivity personal = (PersonalActivity) menuRow(3);
		// Logout tells native code with an empty argument, ends the session and closes the centre.
		click(personal, R.id.logOut);
		assertTrue(printed().contains("native notifyOrderNo(JNI_LOGIN_OUT, )"));
		assertFalse(SessionStore.isLoggedIn());
		assertTrue(personal.isFinishing());
	}

	@Test
	public void thirdPartyAccountGetsAToast() {
		game = startGame();
		// Static flag for a third-party login; with it set, the menu button opens nothing and
		// shows a toast instead.
		LoginActivity.extraValue = "1";
		assertNull(menuRow(3));
		assertEquals("对不起，第三方登录暂不支持此功能!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newPasswordIsUsedByTheNextLogin() {
		login("secret1");
		// The server keeps the new password, which the auto-login below must then use.
		ModifyPwdActivity modify = modify("secret1", "secret2");
		waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(modify.isFinishing());

		// the engine asks for the login again: the auto-login sends the new password
		ApiProvider.actionCoordinator("JNI_PL_LOGIN", "");
		// A second login line in the printed output means the auto-login with the new password
		// succeeded.
		waitUntil(() -> printed().indexOf("JNI_GAME_ZQBSDK_LOGIN") != printed().lastIndexOf("JNI_GAME_ZQBSDK_LOGIN"));
	}

	@Test
	public void wrongOldPasswordAndTheShowPasswordBox() {
		login("secret1");
		// A wrong old password is refused by the server: the toast appears and the screen stays
		// open.
		ModifyPwdActivity modify = modify("secret9", "secret2");
		waitUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(modify.isFinishing());
		// Each click of the box toggles the new password between shown and hidden.
		modify.showPasswordCheckBox.performClick();
		assertTrue(modify.newPasswordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod);
		modify.showPasswordCheckBox.performClick();
		assertTrue(modify.newPasswordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
	}

	@Test
	public void loginElsewhereMakesThePasswordChangeAskForANewLogin() {
		login("secret1");
		// the account logs in on another device, so this session's token is no longer valid
		boolean[] elsewhere = { false };
		// Logs the same account in directly through NetApi, so the server issues a new token and
		// the test's own session token goes stale.
		NetApi.sendGetRequest(NetApi.buildLoginUrl(game, account, "secret1", ElneraSDK.getAdvertInfo(game)), new ResponseCallback() {
			@Override
			public void onResult(int status, String body) {
				// Only a 200 status sets the flag; an error leaves it false.
				elsewhere[0] = status == 200;
			}

			@Override
			public void onError(SdkException e) {
			}
		});
		waitUntil(() -> elsewhere[0]);
		ModifyPwdActivity modify = modify("secret1", "secret2");
		// A stale token gives the expired-login toast and clears the saved init state.
		waitUntil(() -> "登录已过期，请退出重新登陆".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(new AccessTokenKeeper(modify).getInitState());
	}

	@Test
	public void bindPhoneCountsDownBindsAndThePersonalCentreShowsIt() {
		login("secret1");
		PersonalActivity personal = (PersonalActivity) menuRow(3);
		BindPhoneActivity bind = (BindPhoneActivity) click(personal, R.id.bindPhoneNum);
		assertText(account, bind, R.id.useraccount);
		// Five digits is not a valid number; the check is local, so the toast is there at once.
		bind.bindNumText.setText("12345");
		click(bind, R.id.phone_yzm_button);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

		bind.bindNumText.setText("13912345678");
		click(bind, R.id.phone_yzm_button);
		waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// After a sent code, the button shows the seconds left and cannot be clicked.
		assertTrue(bind.sendCodeButton.getText().toString().matches("\\d+秒") && !bind.sendCodeButton.isClickable());
		// Sixty seconds of looper time run the countdown out, after which the button shows its
		// retry text and is clickable again.
		idle(60000);
		assertEquals("重新获取验证码", bind.sendCodeButton.getText().toString());
		assertTrue(bind.sendCodeButton.isClickable());

		// PlatformServer keeps each sent code by number, so the test submits the real one.
		bind.codeText.setText(PlatformServer.sentCodes.get("13912345678"));
		click(bind, R.id.bindPhone_submit);
		waitUntil(() -> bind.isFinishing());
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		// Called by hand so the centre reloads its binding text.
		personal.onResume();
		assertText("13912345678", personal, R.id.bindphonetext);
	}

	@Test
	public void bindEmailAndThePersonalCentreShowsIt() {
		login("secret1");
		PersonalActivity personal = (PersonalActivity) menuRow(3);
		BindEmailActivity bind = (BindEmailActivity) click(personal, R.id.bindEmail);
		// An address without a dot after the at sign is refused locally.
		bind.bindMailText.setText("me@example");
		click(bind, R.id.mail_submit);
		assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());

		bind.bindMailText.setText("me@example.com");
		click(bind, R.id.mail_submit);
		waitUntil(() -> bind.isFinishing());
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		personal.onResume();
		assertText("me@example.com", personal, R.id.bindmailboxtext);
	}

	@Test
	public void withoutNetworkTheBindingsAndThePasswordChangeSaySo() {
		login("secret1");
		PersonalActivity personal = (PersonalActivity) menuRow(3);
		// All three screens are opened and filled before the network goes down, so only their
		// submits meet the unreachable server.
		BindPhoneActivity phone = (BindPhoneActivity) click(personal, R.id.bindPhoneNum);
		BindEmailActivity mail = (BindEmailActivity) click(personal, R.id.bindEmail);
		ModifyPwdActivity modify = (ModifyPwdActivity) click(personal, R.id.modifyPassword);
		phone.bindNumText.setText("13912345679");
		phone.codeText.setText("123456");
		mail.bindMailText.setText("me@example.com");
		modify.oldPasswordInput.setText("secret1");
		modify.newPasswordInput.setText("secret2");
		// Static flag; reset in finally so later tests reach the server again.
		PlatformServer.unreachable = true;
		try {
			noNetwork(phone, R.id.phone_yzm_button, phone.loadingDialog);
			noNetwork(phone, R.id.bindPhone_submit, phone.bindingDialog);
			noNetwork(mail, R.id.mail_submit, mail.progressDialog);
			noNetwork(modify, R.id.modify_pwd_submit, modify.progressDialog);
		} finally {
			PlatformServer.unreachable = false;
		}
	}

	private static void noNetwork(Activity screen, int button, Dialog dialog) {
		// Clears toasts so an earlier network-error toast cannot satisfy the wait.
		ShadowToast.reset();
		click(screen, button);
		waitUntil(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
		// The screen's own progress dialog must be closed again after the error.
		assertFalse(dialog.isShowing());
	}

	/** Sends a password change from the personal centre. */
	private ModifyPwdActivity modify(String old, String changed) {
		// A new centre is opened from the menu each time.
		ModifyPwdActivity modify = (ModifyPwdActivity) click(menuRow(3), R.id.modifyPassword);
		modify.oldPasswordInput.setText(old);
		modify.newPasswordInput.setText(changed);
		click(modify, R.id.modify_pwd_submit);
		return modify;
	}
}
