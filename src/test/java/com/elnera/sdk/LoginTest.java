/*
 * Runs the login flows from the program's start: the login screen the engine asks for, auto-login
 * on a later engine request, the demo's popup login, account history, cancel and logout.
 * PlatformServer holds the account added before each test, and tests change that account or its
 * static flags to make logins fail. Results are read from the lines printed for native calls, from
 * toasts, from SessionStore and from the preference files lastLoginInfo, autoLoginInfo and
 * networkInitInfo. loginThroughScreen is the usual setup: it starts the game, opens the login
 * screen and logs in player1, with remember deciding whether auto-login stays on.
 */
package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;

import com.elnera.AppTest;
import com.elnera.jni.ApiProvider;
import com.elnera.mengxiyou.project;
import com.elnera.mengxiyou.zqbsdk.R;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.AccessTokenKeeper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/**
 * Network init, login screen, auto-login, popup login, history, cancel, logout and the engine's
 * account codes, from the program's start against the platform stand-in.
 */
public class LoginTest extends AppTest {

	/**
	 * Set by engineLogin; the popup tests never set it.
	 */
	private project game;

	@Before
	public void account() {
		// Added before every test; a second call with the same name gives that account a new
		// password, which is how a failed auto-login is set up.
		PlatformServer.addAccount("player1", "secret1", "13800138000");
	}

	@Test
	public void loginScreenLogsInTellsNativeCodeAndSendsTheAdEvent() {
		LoginActivity screen = loginThroughScreen(true);
		// The login result reaches native code as printed text; the check stops at the colon
		// because what follows depends on the session.
		assertTrue(printed().contains("native notifyOrderNo(JNI_GAME_ZQBSDK_LOGIN, player1:"));
		// No log line may contain the session key.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.msg.contains(SessionStore.getSessionKey()));
		}
		assertEquals("player1", prefs(screen, "lastLoginInfo").getString("name", ""));
		// The ad event is sent in the background after login, so it is polled for.
		waitUntil(() -> printed().contains("FIRST_FLAG=1&EVENT_TYPE=1&"));
	}

	@Test
	public void loginScreenErrors() {
		LoginActivity screen = engineLogin();
		// An empty name is refused before any request, so the toast is there at once.
		submit(screen, "", "secret1");
		assertEquals("请输入通行证账号", ShadowToast.getTextOfLatestToast());

		submit(screen, "player1", "wrong12");
		// A wrong password is refused by the server, so the toast is waited for, and the screen
		// stays open for another try.
		waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());

		// keys that the server no longer knows: 417, the keys are cleared
		prefs(screen, "networkInitInfo").edit().putString("publicKey", "old").putString("secretKey", "0123456789abcdef").commit();
		submit(screen, "player1", "secret1");
		waitUntil(() -> "密钥无效，请退出重新登陆".equals(ShadowToast.getTextOfLatestToast()));
		// After the invalid-key reply the saved init state reads false.
		assertFalse(new AccessTokenKeeper(screen).getInitState());
	}

	@Test
	public void autoLoginUsesTheSavedPassword() {
		loginThroughScreen(true);
		// The engine's second login request; with the password remembered it logs in without the
		// screen.
		ApiProvider.actionCoordinator("JNI_PL_LOGIN", "");
		// The first and last index of JNI_GAME_ZQBSDK_LOGIN differ only once the auto-login has
		// reached native code a second time.
		waitUntil(() -> printed().indexOf("JNI_GAME_ZQBSDK_LOGIN") != printed().lastIndexOf("JNI_GAME_ZQBSDK_LOGIN"));
		// No activity started: the auto-login did not open the login screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void failedAutoLoginClearsTheSavedLogin() {
		LoginActivity screen = loginThroughScreen(true);
		// Changes the password on the server so the remembered one fails.
		PlatformServer.addAccount("player1", "changed1", "");
		ApiProvider.actionCoordinator("JNI_PL_LOGIN", "");
		waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The failure turns auto-login off and empties the saved name.
		assertFalse(prefs(screen, "autoLoginInfo").getBoolean("state", true));
		assertEquals("", prefs(screen, "autoLoginInfo").getString("name", null));
	}

	@Test
	public void anUnreadableAutoLoginReplyClosesItsDialog() {
		loginThroughScreen(true);
		// Static flag; reset in finally so later tests get readable replies.
		PlatformServer.unreadableLogin = true;
		try {
			ApiProvider.actionCoordinator("JNI_PL_LOGIN", "");
			waitUntil(() -> "登录失败!".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			PlatformServer.unreadableLogin = false;
		}
		// The auto-login progress dialog, a static field of ElneraSDK, must be dismissed on this
		// failure path too.
		assertFalse(ElneraSDK.cusProcessDialog_autoLogin.isShowing());
	}

	@Test
	public void switchAccountLogsOutAndTheHistoryFillsTheScreen() {
		// Not remembered, so the engine's next login request opens the screen instead of logging
		// in.
		loginThroughScreen(false);
		// Cancel logs out first, then the engine asks for a login again.
		ApiProvider.actionCoordinator("JNI_GAME_CANCE_LOGIN", "");
		ApiProvider.actionCoordinator("JNI_GAME_LOGIN", "");
		// The main looper is run 1300 ms ahead so the delayed start of the login screen happens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		LoginActivity screen = (LoginActivity) openStarted();
		// Emptied so the values checked below can only come from the history pick.
		screen.usernameInput.setText("");
		screen.findViewById(R.id.showid_pic).performClick();
		// The popup's content is the history list; its first row is the account just used.
		ListView history = (ListView) screen.popupWindow.getContentView();
		assertEquals("player1", history.getItemAtPosition(0));
		// Picking a row fills both name and saved password and closes the popup.
		history.performItemClick(null, 0, 0);
		assertEquals("player1", screen.usernameInput.getText().toString());
		assertEquals("secret1", screen.passwordInput.getText().toString());
		assertFalse(screen.popupWindow.isShowing());
	}

	@Test
	public void cancelClosesTheLoginScreen() {
		LoginActivity screen = engineLogin();
		screen.findViewById(R.id.back_view).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void logoutTellsNativeCode() {
		LoginActivity screen = loginThroughScreen(true);
		// onCanceExit is the game's logout path: it tells native code with an empty argument, ends
		// the session and turns auto-login off.
		game.onCanceExit();
		assertTrue(printed().contains("native notifyOrderNo(JNI_LOGIN_OUT, )"));
		assertFalse(SessionStore.isLoggedIn());
		assertFalse(prefs(screen, "autoLoginInfo").getBoolean("state", true));
	}

	@Test
	public void popupLoginHistoryAndClose() {
		DemoActivity demo = popupLogin(false);
		assertTrue(new AccessTokenKeeper(demo).getInitState());
		assertTrue(SessionStore.isLoggedIn());

		// not remembered: the popup opens again, its history fills name and password
		demo.findViewById(R.id.newlogin).performClick();
		assertTrue(LoginAlert.alertDialog.isShowing());
		// Cleared so the history pick is the only source of the name.
		LoginAlert.usernameInput.setText("");
		LoginAlert.alertDialog.findViewById(R.id.show_pic).performClick();
		((ListView) LoginAlert.popupWindow.getContentView()).performItemClick(null, 0, 0);
		assertEquals("player1", LoginAlert.usernameInput.getText().toString());
		assertEquals("secret1", LoginAlert.passwordInput.getText().toString());
		LoginAlert.alertDialog.findViewById(R.id.alert_close).performClick();
		assertFalse(LoginAlert.alertDialog.isShowing());
	}

	@Test
	public void popupAutoLoginUsesTheSavedPassword() {
		DemoActivity demo = popupLogin(true);
		// Keeps the first session key; a different key later proves a new login happened.
		String session = SessionStore.getSessionKey();
		demo.findViewById(R.id.newlogin).performClick();
		// With auto-login on, newlogin logs in without showing the popup.
		assertFalse(LoginAlert.alertDialog.isShowing());
		waitUntil(() -> !session.equals(SessionStore.getSessionKey()));
	}

	/** The demo's popup login: a fresh install runs the handshake, then the popup logs in. */
	private DemoActivity popupLogin(boolean remember) {
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		demo.findViewById(R.id.newlogin).performClick();
		// A fresh install runs the handshake before the popup shows, so the wait covers both the
		// still-null field and the dialog opening.
		waitUntil(() -> LoginAlert.alertDialog != null && LoginAlert.alertDialog.isShowing());
		LoginAlert.autoLoginCheckBox.setChecked(remember);
		LoginAlert.usernameInput.setText("player1");
		LoginAlert.passwordInput.setText("secret1");
		LoginAlert.alertDialog.findViewById(R.id.login_button).performClick();
		// The popup closes on a successful login, so its closing is the sign to go on.
		waitUntil(() -> !LoginAlert.alertDialog.isShowing());
		return demo;
	}

	/** The program's start, then the engine asks for the login: the login screen opens. */
	private LoginActivity engineLogin() {
		game = startGame();
		// Returns the login screen that the engine's login request opened.
		return engineAsksForLogin();
	}

	private LoginActivity loginThroughScreen(boolean remember) {
		LoginActivity screen = engineLogin();
		// remember decides whether autoLoginInfo keeps the password for the engine's next
		// JNI_PL_LOGIN.
		screen.autoLoginCheckBox.setChecked(remember);
		submit(screen, "player1", "secret1");
		// The screen finishes on a successful login, so its finishing is the sign to go on.
		waitUntil(() -> screen.isFinishing());
		return screen;
	}

	private static void submit(LoginActivity screen, String name, String password) {
		screen.usernameInput.setText(name);
		screen.passwordInput.setText(password);
		screen.findViewById(R.id.login_button).performClick();
	}

	private static SharedPreferences prefs(Context context, String name) {
		// Uses the same file names as the SDK, so tests read and write its saved state directly.
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
