/*
 * Drives the share screen under Robolectric. Before each test, openShare starts the game, sets up
 * Tencent Weibo and opens ShareActivity through ElneraSDK.share with a listener that records every
 * callback in heard. Tests then click buttons and check the output returned by printed(), the
 * toasts, the stored tokens and the order of callbacks. The Tencent, Sina, WeChat and SMS paths
 * are covered. The click, signInSina and compose helpers idle the main looper, so posted work and
 * started screens are settled before any assert.
 */
package com.elnera.sdk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elnera.AppTest;
import com.elnera.mengxiyou.zqbsdk.R;
import com.elnera.open.wxapi.WXEntryActivity;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.ShareActivity;
import com.elnera.sdk.sina.AccessTokenKeeper;
import com.elnera.sdk.sina.SinaUtilActivity;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The share screen as the game opens it with ElneraSDK.share: each share reports to the game's
 * ShareInterface.
 */
public class ShareTest extends AppTest {

	/** What the game's listener heard. */
	private final List<String> heard = new ArrayList<String>();
	/**
	 * The ShareActivity opened before each test; tests click its buttons and also use it as the
	 * Context for reading stored tokens.
	 */
	private ShareActivity share;

	/**
	 * Sets the static AuthHelper.installed flag back to true after each test, because the web
	 * sign-in test turns it off and the flag would otherwise carry into later tests.
	 */
	@After
	public void appInstalled() {
		AuthHelper.installed = true;
	}

	@Before
	public void openShare() {
		// Runs before share so that the Tencent sign-in uses app id 801 and this redirect address;
		// the tests look for both in the printed login line and in the web page URL.
		ElneRaSDKTXShare.elneraSDK_TXInit(801L, "tx-secret", "http://www.baidu.com");
		// Each callback becomes "Name state" in heard, so a whole flow can be checked with one
		// assertEquals on heard.toString(), for example "[TXLogin 0, TXShare 1]"; TXLogout drops
		// its message.
		ElneraSDK.share(startGame(), new ShareInterface() {
			public void elneraSDK_SinaShareFinish(int state) { heard.add("SinaShare " + state); }
			public void elneraSDK_SinaLoginFinish(int state) { heard.add("SinaLogin " + state); }
			public void elneraSDK_SinaLogoutFinish() { heard.add("SinaLogout"); }
			public void elneraSDK_SinaInviteFinish(int state) { heard.add("SinaInvite " + state); }
			public void elneraSDK_TXShareFinish(int state) { heard.add("TXShare " + state); }
			public void elneraSDK_TXLoginFinish(int state) { heard.add("TXLogin " + state); }
			public void elneraSDK_TXLogoutFinish(String msg) { heard.add("TXLogout"); }
		});
		// ElneraSDK.share only starts the activity, so openStarted is needed to create the started
		// screen; the cast expects it to be ShareActivity.
		share = (ShareActivity) openStarted();
	}

	/**
	 * Idling after the click runs handlers the click posted, such as a sign-in's onComplete,
	 * before the caller checks the results.
	 */
	private void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * With no stored token, the first Sina click starts a screen that signs in. Opening that
	 * screen and idling delivers onComplete, which leaves a valid Sina token and "SinaLogin 1" in
	 * heard.
	 */
	private void signInSina() {
		click(share, R.id.sina_btn);
		openStarted();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Expects the next started screen to be PublishActivity, then types the text and presses send.
	 * The screen is returned so callers can check whether it finished.
	 */
	private Activity compose(String text) {
		Activity publish = openStarted();
		assertTrue(publish instanceof PublishActivity);
		((EditText) publish.findViewById(R.id.editview)).setText(text);
		click(publish, R.id.send_btn);
		return publish;
	}

	@Test
	public void tencentShareSignsInThenPostsFromTheComposeScreen() {
		click(share, R.id.qq_btn);
		// No Tencent token is stored yet, so the first click signs in with app id 801 before
		// anything is posted.
		assertTrue(printed().contains("tencent weibo login: appid=801"));
		Activity publish = compose("第一条");
		assertTrue(printed().contains("tencent weibo post: text=第一条"));
		// A successful post closes the compose screen.
		assertTrue(publish.isFinishing());

		// With the token stored, the button opens the compose screen at once.
		click(share, R.id.qq_btn);
		compose("第二条");
		// One login callback followed by two shares with state 1 shows that the second click
		// skipped the sign-in.
		assertEquals("[TXLogin 0, TXShare 1, TXShare 1]", heard.toString());
		// Splitting by the phrase gives one more piece than it has matches, as long as text
		// follows the last match, so a result of 1 means exactly one login was printed.
		assertEquals(1, printed().split("tencent weibo login").length - 1);
	}

	@Test
	public void composeScreenCountsAndRefusesEmptyOrOverlongText() {
		click(share, R.id.qq_btn);
		// Empty text is refused with a toast, and the same screen is reused below.
		Activity publish = compose("");
		assertEquals("无内容发送", ShadowToast.getTextOfLatestToast());
		StringBuilder text = new StringBuilder();
		// Builds 141 characters, one more than the 140 allowed.
		while (text.length() < 141) {
			text.append('字');
		}
		((EditText) publish.findViewById(R.id.editview)).setText(text);
		// The counter shows the allowance left, 140 - 141 = -1, and it updates as soon as the text
		// is set.
		assertEquals("-1", ((TextView) publish.findViewById(R.id.text_limit)).getText().toString());
		click(publish, R.id.send_btn);
		assertEquals("请重新输入少于140个字的内容", ShadowToast.getTextOfLatestToast());
		// Neither the empty text nor the long text was posted, and the screen stays open for
		// editing.
		assertFalse(printed().contains("tencent weibo post"));
		assertFalse(publish.isFinishing());
	}

	@Test
	public void tencentWebSignInStoresTheTokenAndOpensTheComposeScreen() {
		// Without the Weibo app the sign-in runs on the web page, which ends at the redirect address.
		AuthHelper.installed = false;
		click(share, R.id.qq_btn);
		Activity web = openStarted();
		WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		// The authorize URL carries client id 801, the token response type and the URL-encoded
		// redirect address set in openShare.
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("client_id=801&response_type=token&redirect_uri=http%3A%2F%2Fwww.baidu.com"));
		// Reporting a page start at the redirect address makes the page take the reply from the
		// URL fragment, as it would at the end of a real sign-in.
		shadowOf(page).getWebViewClient().onPageStarted(page,
				"http://www.baidu.com/#access_token=web-token&expires_in=604800&openid=o1&openkey=k1&name=n1&nick=n2", null);
		// The token from the fragment is stored under ACCESS_TOKEN, where the share button looks
		// for it.
		assertEquals("web-token", Util.getSharePersistent(share, "ACCESS_TOKEN"));
		assertTrue(web.isFinishing());
		// After a web sign-in the compose screen opens next, just as it does after a sign-in
		// through the app.
		compose("网页授权后");
		assertEquals("[TXLogin 0, TXShare 1]", heard.toString());
	}

	@Test
	public void tencentLogoutClearsTheToken() {
		click(share, R.id.qq_btn);
		// The sign-in click left a non-empty token.
		assertFalse("".equals(Util.getSharePersistent(share, "ACCESS_TOKEN")));
		click(share, R.id.logout_qq_btn);
		// After logout the stored value reads as an empty string.
		assertEquals("", Util.getSharePersistent(share, "ACCESS_TOKEN"));
		assertEquals("[TXLogin 0, TXLogout]", heard.toString());
	}

	@Test
	public void sinaShareSignsInFirstThenSendsTheMessage() {
		signInSina();
		assertTrue(printed().contains("weibo login: appkey=" + ConstantS.APP_KEY));
		// signInSina left a token that has not yet expired.
		assertTrue(AccessTokenKeeper.readAccessToken(share).isSessionValid());

		click(share, R.id.sina_btn);
		// With a valid token, the click starts SinaUtilActivity. The test builds it from the
		// started intent so that it keeps the controller and can deliver a new intent later.
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<SinaUtilActivity> sina = Robolectric.buildActivity(SinaUtilActivity.class, start).setup();
		assertTrue(printed().contains("weibo share: appkey=" + ConstantS.APP_KEY + ", text=" + share.getString(R.string.testcontent)));
		// The share reply comes as a start of the same screen with the result in its extras.
		// Passing it to newIntent reaches onNewIntent, which reports SinaShare 1 and closes the
		// screen.
		sina.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(sina.get().isFinishing());
		assertEquals("[SinaLogin 1, SinaShare 1]", heard.toString());

		// A share with a picture carries the text too.
		ElneRaSDKSinaShare.SinaShare(share, ConstantS.APP_KEY, ConstantS.REDIRECT_URL, ConstantS.SCOPE, "图文",
				Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888), share);
		// SinaShare starts a screen, and opening it sends the multi-message that prints both the
		// text and the 4x3 image size.
		openStarted();
		assertTrue(printed().contains("weibo share: appkey=" + ConstantS.APP_KEY + ", text=图文, image=4x3"));
	}

	@Test
	public void sinaLogoutClearsTheToken() {
		signInSina();
		click(share, R.id.logout_sina_btn);
		// Logout removes the stored Sina token.
		assertFalse(AccessTokenKeeper.readAccessToken(share).isSessionValid());
		assertEquals("[SinaLogin 1, SinaLogout]", heard.toString());
	}

	@Test
	public void sinaInviteSendsTheInvitation() {
		signInSina();
		click(share, R.id.invite);
		// The invite button shows a dialog in which the uid to invite is typed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.invite_uid)).setText("1234567");
		dialog.findViewById(R.id.invite_btn).performClick();
		// Idling lets the reply be handled before the toast and heard are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(printed().contains("weibo invite: uid=1234567"));
		assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
		assertEquals("[SinaLogin 1, SinaInvite 1]", heard.toString());
	}

	@Test
	public void sinaInviteErrorReplyReportsFailure() {
		signInSina();
		click(share, R.id.invite);
		// Each failing reply, whether error JSON or an empty string, adds its own "SinaInvite 2",
		// unlike the success state 1.
		new InviteRequestListener().onComplete("{\"error\":\"expired_token\",\"error_code\":21327}");
		new InviteRequestListener().onComplete("");
		assertEquals("[SinaLogin 1, SinaInvite 2, SinaInvite 2]", heard.toString());
	}

	@Test
	public void wechatSharesToAFriendAndToMomentsAndShowsTheReply() {
		click(share, R.id.share_weixin_btn);
		// The friend button shares with scene=session and the screen's test content as text.
		assertTrue(printed().contains("wechat share: appid=" + ConstantS.APP_ID + ", scene=session, text="
				+ share.getString(R.string.testcontent)));
		// The reply comes through WXEntryActivity, which shows the success text and finishes.
		Activity entry = openStarted();
		assertTrue(entry instanceof WXEntryActivity);
		assertEquals(share.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());

		click(share, R.id.share_WXquan_btn);
		// The moments button differs only in its scene.
		assertTrue(printed().contains("scene=timeline"));
	}

	@Test
	public void sendButtonListsThePlatformsAndSms() {
		click(share, R.id.share_btn);
		// Two items are picked from the same list, and the only callback heard is the Sina logout.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[SinaLogout]", heard.toString());

		click(share, R.id.share_btn);
		// Item 3 writes an SMS: an ACTION_SENDTO intent carrying the test content as sms_body.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(share.getString(R.string.testcontent), sms.getStringExtra("sms_body"));
	}

	@Test
	public void eachSmsSentInTheAppIsConfirmedOnce() throws Exception {
		// Two rounds check that each send gives exactly one sent toast and one delivery toast. The
		// totals are 2 after the first round and 4 after the second, so receivers from the first
		// send do not answer again.
		for (int send = 1; send <= 2; send++) {
			ElneRaSDKSmsShare.sendSmsMessage(share, "10086", "一起来玩");
			assertEquals("10086", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
			// Firing the sent PendingIntent plays the radio's report, and idling lets the receiver
			// show its toast.
			shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("SMS send  success", ShadowToast.getTextOfLatestToast());
			shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDeliveryIntent().send();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("SMS delivery success", ShadowToast.getTextOfLatestToast());
			assertEquals(2 * send, ShadowToast.shownToastCount());
		}
	}
}
