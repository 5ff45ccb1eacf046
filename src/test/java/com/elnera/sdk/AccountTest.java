/*
 * Covers account flows on the SDK screens. Each test starts the game and lets the engine ask for
 * the login; openLogin keeps the game activity in game. Views are driven by resource-id names
 * through MResource. The checks read toasts, open dialogs, finishing activities and native
 * notifications in printed(). PlatformServer adds the accounts, demands activation and records the
 * codes it sends, keyed by phone number or account name.
 */
package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elnera.AppTest;
import com.elnera.mengxiyou.project;
import com.elnera.sdk.session.SessionStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Register, activation, the bind-phone prompt, and find and reset password, through the platform stand-in. */
public class AccountTest extends AppTest {

	/**
	 * Set by openLogin. The direct ElneraSDK.register call needs it as its activity.
	 */
	private project game;

	@Test
	public void registersFromTheLoginScreenThenLogsInAndClosingTheBindPromptTellsTheGame() {
		LoginActivity login = openLogin();
		click(login, "need_an_account");
		RegisterActivity register = opened(RegisterActivity.class);
		String name = register(register);
		BindPhoneAlertActivity bind = opened(BindPhoneAlertActivity.class);
		// The success dialog is gone once the bind prompt opens, and the session is already logged
		// in before the prompt closes.
		assertFalse(register.successDialog.isShowing());
		assertTrue(SessionStore.isLoggedIn());
		waitUntil(() -> printed().contains("FIRST_FLAG=1&EVENT_TYPE=2&")); // the "register" ad event

		click(bind, "bind_close");
		// The game hears of the login only when the prompt closes. Only the name and the colon are
		// matched.
		assertTrue(printed().contains("native notifyOrderNo(JNI_GAME_ZQBSDK_LOGIN, " + name + ":"));
		assertTrue(bind.isFinishing() && register.isFinishing() && login.isFinishing());
	}

	@Test
	public void theBindPromptAfterElneraSdkRegisterSendsACodeWithCountdownAndBinds() {
		openLogin();
		// Uses the callback that the login screen left in LoginActivity.sdkInterface.
		ElneraSDK.register(game, LoginActivity.sdkInterface);
		RegisterActivity register = opened(RegisterActivity.class);
		String name = register(register);
		BindPhoneAlertActivity bind = opened(BindPhoneAlertActivity.class);

		type(bind, "bind_phone_num", "13700000001");
		click(bind, "bind_phone_alert_yzm_btn");
		waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// Sending a code starts a countdown label of digits followed by 秒 and makes the button
		// unclickable until it ends.
		assertTrue(bind.sendCodeButton.getText().toString().matches("\\d+秒"));
		assertFalse(bind.sendCodeButton.isClickable());

		String told = "native notifyOrderNo(JNI_GAME_ZQBSDK_LOGIN, " + name + ":";
		type(bind, "bind_yzm", "000000");
		click(bind, "bind_submit");
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code leaves the game untold.
		assertFalse(printed().contains(told));
		type(bind, "bind_yzm", PlatformServer.sentCodes.get("13700000001"));
		click(bind, "bind_submit");
		waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		// With the next check this proves the game was told exactly once: the first and last match
		// are the same, and a match exists.
		assertEquals(printed().indexOf(told), printed().lastIndexOf(told));
		assertTrue(printed().contains(told));
		assertTrue(bind.isFinishing() && register.isFinishing());
	}

	@Test
	public void thePopupsRegisterButtonRegistersAndClosesThePopup() {
		// alertDialog is static, so it is cleared to keep the wait from seeing an earlier test's
		// dialog.
		LoginAlert.alertDialog = null;
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		click(demo, "newlogin");
		waitUntil(() -> LoginAlert.alertDialog != null && LoginAlert.alertDialog.isShowing());
		LoginAlert.alertDialog.findViewById(MResource.getIdByName(demo, "id", "need_an_account")).performClick();
		String name = register(opened(RegisterActivity.class));
		opened(BindPhoneAlertActivity.class);
		assertFalse(LoginAlert.alertDialog.isShowing());
		// After registering from the popup, the popup is closed and the session's uid is the new
		// name.
		assertEquals(name, SessionStore.getUid());
	}

	@Test
	public void registerShowsTheRuleOrTheServersMessageAndOpensTheProtocol() {
		PlatformServer.addAccount("takenname", "secret1", "");
		LoginActivity login = openLogin();
		click(login, "need_an_account");
		RegisterActivity register = opened(RegisterActivity.class);

		// "ab" has 2 characters, below the 4 minimum, so the screen rejects it at once without a
		// request; that is why no wait is needed.
		submit(register, "ab", "secret1");
		assertEquals("账号由4-32位字母,数字,下划线组成，首位为字母或数字", ShadowToast.getTextOfLatestToast());
		// "12" has 2 characters, below the 6 minimum for passwords.
		submit(register, "goodname", "12");
		assertEquals("密码由6-32位字母,数字,下划线组成，字母区分大小写", ShadowToast.getTextOfLatestToast());
		submit(register, "takenname", "secret1");
		// A taken name is refused by the server, so the toast comes asynchronously and the loading
		// dialog must then be dismissed.
		waitUntil(() -> "该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.loadingDialog.isShowing());

		click(register, "reg_contract_link");
		// Robolectric only records the start, so the intent is read rather than the screen opened.
		Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
	}

	@Test
	public void aLoginAnsweredWith406IsActivatedByTheRightCodeAndLoggedIn() {
		PlatformServer.addAccount("actuser1", "secret1", "13700000002");
		// This account's logins are answered with 406, which opens the activation screen.
		PlatformServer.requireActivation("actuser1");
		LoginActivity login = openLogin();
		PhoneActivateActivity activate = loginNeedingActivation(login, "actuser1");

		// Here the activation code is keyed by account name; in the bind test it is keyed by
		// phone.
		type(activate, "activate_code", PlatformServer.sentCodes.get("actuser1"));
		click(activate, "activate_submit");
		waitUntil(() -> printed().contains("native notifyOrderNo(JNI_GAME_ZQBSDK_LOGIN, actuser1:"));
		assertTrue(activate.isFinishing() && login.isFinishing());
		// Neither dialog may stay open after the activation succeeds.
		assertFalse(activate.loadingDialog.isShowing() || activate.requestDialog.isShowing());
	}

	@Test
	public void aWrongActivationCodeOrARefusalShowsItsMessage() {
		PlatformServer.addAccount("actuser2", "secret1", "13700000003");
		PlatformServer.requireActivation("actuser2");
		PhoneActivateActivity activate = loginNeedingActivation(openLogin(), "actuser2");

		type(activate, "activate_code", "000000");
		click(activate, "activate_submit");
		waitUntil(() -> "激活码错误，请核实后重试".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activate.loadingDialog.isShowing());

		// Replacing the stored publicKey makes the next request fail with the server's key
		// message, and the loading dialog must still close.
		activate.getSharedPreferences("networkInitInfo", 0).edit().putString("publicKey", "old").commit();
		click(activate, "activate_submit");
		waitUntil(() -> "密钥无效".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activate.loadingDialog.isShowing());
	}

	@Test
	public void findsThePasswordByPhoneThenLogsInWithTheNewOne() {
		PlatformServer.addAccount("findme1", "oldpass1", "13700000004");
		LoginActivity login = openLogin();
		type(login, "username_text", "findme1");
		click(login, "forgot_pwd");
		FindPwdActivity find = opened(FindPwdActivity.class);
		// The name typed on the login screen is carried into the find screen.
		assertEquals("findme1", find.usernameInput.getText().toString());

		find.phoneInput.setText("13700000004");
		find.sendCodeButton.performClick();
		waitUntil(() -> "验证码已发送至手机".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(find.sendCodeButton.getText().toString().matches("\\d+秒"));
		find.phoneCodeInput.setText(PlatformServer.sentCodes.get("13700000004"));
		click(find, "forgot_submit");
		ResetPwdActivity reset = opened(ResetPwdActivity.class);

		type(reset, "newpwd", "newpass1");
		type(reset, "re_newpwd", "newpass2");
		click(reset, "forgot_submit");
		// Mismatched passwords are caught on the screen, so the toast is there without waiting.
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		type(reset, "re_newpwd", "newpass1");
		click(reset, "forgot_submit");
		LoginActivity relogin = opened(LoginActivity.class);
		assertTrue(login.isFinishing() && reset.isFinishing() && find.isFinishing());
		// The reset finishes the earlier screens and opens a fresh login with the new password
		// filled in.
		assertEquals("newpass1", relogin.passwordInput.getText().toString());
		click(relogin, "login_button");
		waitUntil(() -> printed().contains("native notifyOrderNo(JNI_GAME_ZQBSDK_LOGIN, findme1:"));
	}

	@Test
	public void findsByAnAccountThatLoggedInHereAndAWrongCodeShowsTheServersMessage() {
		PlatformServer.addAccount("histuser1", "oldpass1", "13700000005");
		LoginActivity login = openLogin();
		// An entry in loginInfo marks the name as having logged in on this device, which puts it
		// in the find screen's list.
		login.getSharedPreferences("loginInfo", 0).edit().putString("histuser1", "2024-05-01 10:00:00").commit();
		click(login, "forgot_pwd");
		FindPwdActivity find = opened(FindPwdActivity.class);

		click(find, "username_getback");
		// username_getback switches the pager to page 1, the history list.
		assertEquals(1, find.viewPager.getCurrentItem());
		ListView list = (ListView) find.findViewById(MResource.getIdByName(find, "id", "listViewItem"));
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(MResource.getIdByName(find, "id", "useraccount"));
		assertEquals("histuser1", row.getText().toString());
		((android.view.View) row.getParent()).performClick();
		assertEquals("histuser1", find.usernameInput.getText().toString());
		assertEquals(0, find.viewPager.getCurrentItem());

		find.phoneInput.setText("13700000005");
		find.phoneCodeInput.setText("000000");
		click(find, "forgot_submit");
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The wrong code is refused by the server, and the verifying dialog closes.
		assertFalse(find.verifyingDialog.isShowing());
	}

	/** The game starts and asks for the login; the handshake runs and the login screen opens. */
	private LoginActivity openLogin() {
		game = startGame();
		return engineAsksForLogin();
	}

	/**
	 * "secret1" is the password that both activation tests give their accounts.
	 */
	private PhoneActivateActivity loginNeedingActivation(LoginActivity login, String name) {
		type(login, "username_text", name);
		type(login, "password_text", "secret1");
		click(login, "login_button");
		return opened(PhoneActivateActivity.class);
	}

	/** Registers a new name and waits for the success dialog. */
	private static String register(RegisterActivity register) {
		// nanoTime modulo 1000000000 leaves at most nine digits, so a name is at most 13
		// characters, inside the 4-32 rule.
		String name = "user" + System.nanoTime() % 1000000000L;
		submit(register, name, "secret1");
		waitUntil(() -> register.successDialog.isShowing());
		return name;
	}

	private static void submit(RegisterActivity register, String name, String password) {
		type(register, "ok_reg_username", name);
		type(register, "ok_reg_password", password);
		click(register, "ok");
	}

	private static void click(Activity activity, String id) {
		// Ids are looked up by name at run time through MResource rather than through R.
		activity.findViewById(MResource.getIdByName(activity, "id", id)).performClick();
	}

	private static void type(Activity activity, String id, String text) {
		((TextView) activity.findViewById(MResource.getIdByName(activity, "id", id))).setText(text);
	}
}
