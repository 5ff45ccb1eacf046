/*
 * Drives third-party login from the login screen. Each test starts the game once, lets the engine
 * open LoginActivity and clicks the QQ, Sina Weibo or Tencent Weibo icon. It then waits for the
 * sign-in and the platform binding, and checks the printed engine notification, the stored
 * nickname and tokens, LoginActivity.extraValue and the toasts. PlatformServer.refusedToken makes
 * the server reject one token, and forgetKeys makes it answer with a key error. The static
 * refusedToken and AuthHelper.installed are reset after each test.
 */
package com.elnera.sdk.thirdlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elnera.AppTest;
import com.elnera.mengxiyou.zqbsdk.R;
import com.elnera.sdk.LoginActivity;
import com.elnera.sdk.share.ConstantS;
import com.elnera.sdk.sina.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/**
 * Third-party login from the login screen's QQ, Sina Weibo and Tencent Weibo buttons (hidden, so
 * clicked by the test), through the sign-in stand-ins and the platform's phonethirdbinding.
 */
public class ThirdLoginTest extends AppTest {

	/**
	 * Set by the first engineLogin so that later logins in the same test reuse the running game.
	 */
	private boolean started;

	/**
	 * Prefix of the printed engine notification for a third-party login. Tests add the platform
	 * digit and an underscore (1 QQ, 2 Tencent, 3 Sina) to count logins per platform.
	 */
	private static final String LOGGED_IN = "native notifyOrderNo(JNI_GAME_ZQBSDK_LOGIN, third";

	@After
	public void reset() {
		PlatformServer.refusedToken = "";
		AuthHelper.installed = true;
	}

	@Test
	public void qqSignInBindsTellsTheGameAndClosesTheScreens() {
		LoginActivity screen = engineLogin();
		Activity qq = click(screen, R.id.icon_qq);
		// The binding finishes asynchronously, so waitUntil polls until the QQ screen closes and
		// the saved nickname starts with qq.
		waitUntil(() -> qq.isFinishing() && prefs("UserInfo").getString("nickname", "").startsWith("qq"));
		assertTrue(printed().contains("qq login: appid=YOUR_QQ_APP_ID"));
		assertEquals(1, count(LOGGED_IN + "1_"));
		assertTrue(screen.isFinishing());
		// extraValue 1 marks a QQ login, matching the digit in the notification.
		assertEquals("1", LoginActivity.extraValue);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// expires_in is stored as an absolute time in ms, so a value more than 89 days ahead of
		// now shows that the saved validity is longer than 89 days.
		long expiry = Long.parseLong(prefs("AuthInfo").getString("expires_in", "0"));
		assertTrue(expiry > System.currentTimeMillis() + 89L * 24 * 3600 * 1000);
	}

	@Test
	public void qqStoredTokenSkipsTheSignInUntilItExpires() {
		LoginActivity screen = engineLogin();
		// A stored QQ token that is still valid for one hour.
		storeQq("stored1", System.currentTimeMillis() + 3600 * 1000);
		Activity qq = click(screen, R.id.icon_qq);
		waitUntil(() -> qq.isFinishing());
		// The stored token was used: no sign-in was printed, yet the login went through.
		assertFalse(printed().contains("qq login:"));
		assertEquals(1, count(LOGGED_IN + "1_"));

		// An expiry one second in the past forces a fresh sign-in on the next click.
		storeQq("stored1", System.currentTimeMillis() - 1000);
		Activity again = click(engineLogin(), R.id.icon_qq);
		waitUntil(() -> again.isFinishing());
		assertTrue(printed().contains("qq login:"));
	}

	@Test
	public void qqRejectedTokenSignsInAgainAndOtherRepliesShowTheMessage() {
		LoginActivity screen = engineLogin();
		// The server refuses the stored token, so the client signs in again and binds with the new
		// token, which still counts as one login.
		PlatformServer.refusedToken = "stored1";
		storeQq("stored1", System.currentTimeMillis() + 3600 * 1000);
		Activity qq = click(screen, R.id.icon_qq);
		waitUntil(() -> qq.isFinishing());
		assertTrue(printed().contains("qq login:"));
		assertEquals(1, count(LOGGED_IN + "1_"));

		LoginActivity second = engineLogin();
		// With unknown keys the server's message is shown and the QQ screen stays open.
		forgetKeys();
		Activity again = click(second, R.id.icon_qq);
		waitUntil(() -> "密钥无效".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
	}

	@Test
	public void sinaSignsInOnceThenUsesTheStoredToken() {
		LoginActivity screen = engineLogin();
		Activity sina = click(screen, R.id.icon_sina);
		waitUntil(() -> sina.isFinishing() && prefs("UserInfo").getString("nickname", "").startsWith("weibo"));
		assertTrue(screen.isFinishing());
		assertEquals("3", LoginActivity.extraValue);
		assertTrue(AccessTokenKeeper.readAccessToken(sina).isSessionValid());
		// A new intent to the running screen (the way the Weibo app replies) is taken.
		ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(sina, new Intent(sina, SinaAccess.class));

		// A second login uses the stored token: two Sina notifications appear but only one printed
		// sign-in.
		Activity again = click(engineLogin(), R.id.icon_sina);
		waitUntil(() -> again.isFinishing() && count(LOGGED_IN + "3_") == 2);
		assertEquals(1, count("weibo login:"));
	}

	@Test
	public void sinaRejectedTokenIsCleared() {
		LoginActivity screen = engineLogin();
		// A token that is valid for one hour but that the server will refuse.
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid("42");
		token.setToken("refused1");
		token.setExpiresTime(System.currentTimeMillis() + 3600 * 1000);
		AccessTokenKeeper.writeAccessToken(screen, token);
		PlatformServer.refusedToken = "refused1";
		Activity sina = click(screen, R.id.icon_sina);
		waitUntil(() -> sina.isFinishing());
		// The refusal clears the stored token, and no login reaches the engine.
		assertEquals("token异常,请重新点击新浪微博登录按钮", ShadowToast.getTextOfLatestToast());
		assertFalse(AccessTokenKeeper.readAccessToken(sina).isSessionValid());
		assertFalse(printed().contains(LOGGED_IN));
	}

	@Test
	public void tencentSignsInOnceThenUsesTheStoredToken() {
		LoginActivity screen = engineLogin();
		Activity tencent = click(screen, R.id.icon_tencent);
		waitUntil(() -> tencent.isFinishing());
		assertTrue(screen.isFinishing());
		assertEquals("2", LoginActivity.extraValue);
		// The nickname is tx followed by the client id that appears in the web sign-in URL.
		assertEquals("tx801281094", prefs("UserInfo").getString("nickname", ""));

		Activity again = click(engineLogin(), R.id.icon_tencent);
		waitUntil(() -> again.isFinishing() && count(LOGGED_IN + "2_") == 2);
		assertEquals(1, count("tencent weibo login:"));
	}

	@Test
	public void tencentRejectedTokenIsCleared() {
		LoginActivity screen = engineLogin();
		Util.saveSharePersistent(screen, "ACCESS_TOKEN", "refused2");
		PlatformServer.refusedToken = "refused2";
		Activity tencent = click(screen, R.id.icon_tencent);
		waitUntil(() -> tencent.isFinishing());
		assertEquals("token异常,请重新点击登录按钮", ShadowToast.getTextOfLatestToast());
		assertEquals("", Util.getSharePersistent(screen, "ACCESS_TOKEN"));
	}

	@Test
	public void tencentWithoutTheAppSignsInOnTheWebPage() {
		AuthHelper.installed = false;
		LoginActivity screen = engineLogin();
		Activity tencent = click(screen, R.id.icon_tencent);
		// Without the app, the Tencent screen finishes at once and opens the Authorize web page.
		assertTrue(tencent.isFinishing());
		Authorize page = (Authorize) openStarted();
		assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains("client_id=801281094&response_type=token&redirect_uri=http%3A%2F%2Fwww.baidu.com"));
		// The openid in the fragment ends the engine notification, and nick becomes the saved
		// nickname.
		redirect(page, "#access_token=web1&expires_in=604800&openid=web2&nick=webnick");
		waitUntil(() -> page.isFinishing());
		assertTrue(screen.isFinishing());
		assertEquals(1, count(LOGGED_IN + "2_web2"));
		assertEquals("webnick", prefs("UserInfo").getString("nickname", ""));

		// other replies show the server's message on the UI thread and keep the stored token
		LoginActivity second = engineLogin();
		// Clearing the stored Tencent data forces the web sign-in again.
		Util.clearSharePersistent(second);
		forgetKeys();
		click(second, R.id.icon_tencent);
		Authorize retry = (Authorize) openStarted();
		redirect(retry, "#access_token=web3&expires_in=604800&openid=web2");
		waitUntil(() -> "密钥无效".equals(ShadowToast.getTextOfLatestToast()));
		// The progress dialog is dismissed on failure, and the new token web3 stays stored.
		assertFalse(Authorize.progressDialog.isShowing());
		assertEquals("web3", Util.getSharePersistent(retry, "ACCESS_TOKEN"));
	}

	/** The program's start, then the engine asks for the login: the login screen opens. */
	private LoginActivity engineLogin() {
		// Later calls in the same test only ask for the login again.
		if (!started) {
			startGame();
			started = true;
		}
		return engineAsksForLogin();
	}

	/** Clicks a (hidden) third-party button of the login screen and opens the screen it starts. */
	private static Activity click(LoginActivity screen, int button) {
		screen.findViewById(button).performClick();
		return openStarted();
	}

	private static void redirect(Authorize page, String fragment) {
		// Builds the redirect address with a slash and the fragment, then reports it as a page
		// start, which is where the page reads the reply.
		shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, ConstantS.REDIRECT_URL + "/" + fragment, null);
	}

	private static void storeQq(String token, long expiry) {
		// expires_in is written as an absolute time in ms, as a string, the same form the QQ test
		// reads back after a sign-in.
		prefs("AuthInfo").edit().putString("access_token", token).putString("openid", "OPENID1")
				.putString("expires_in", String.valueOf(expiry)).commit();
	}

	/** Keys that the server does not know: it answers 417 {"msg":"密钥无效"}. */
	private static void forgetKeys() {
		prefs("networkInitInfo").edit().putString("publicKey", "old").commit();
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private int count(String text) {
		// Quoting makes the text literal for split, and limit -1 keeps trailing empty pieces, so
		// the piece count minus one is the exact number of matches; for example, "a x a" split by
		// "a" gives 3 pieces, a count of 2.
		return printed().split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}
}
