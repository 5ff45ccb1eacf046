/*
 * Calls ApiProvider.actionCoordinator the way native code does, after startGame. The tests then
 * check the web dialog, the native calls and Umeng lines in printed(), and Util's static key
 * fields. post sends a code and then runs the main looper, because the handler does the work
 * there. openWeb returns the URL that the latest dialog's WebView loaded.
 */
package com.elnera.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.elnera.AppTest;
import com.elnera.mengxiyou.zqbsdk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** What the engine asks of the game activity through ApiProvider.actionCoordinator. */
public class NativeCodesTest extends AppTest {

	@Test
	public void openWebLoadsTheMappedUrlInTheWebDialog() {
		startGame();
		assertEquals("file:///android_asset/help/index.html", openWeb("assets/help/index.html"));
		assertEquals("file:///data/page.html", openWeb("/data/page.html"));
		assertEquals("http://g.elnera.com/game/elxx/center", openWeb("http://g.elnera.com/game/elxx/center"));
	}

	@Test
	public void webDialogCloseButtonShowsOnRequestAndAsksNativeCodeToClose() {
		startGame();
		openWeb("http://g.elnera.com/game/elxx/center");
		Dialog dialog = ShadowDialog.getLatestDialog();
		View close = dialog.findViewById(R.id.btn);
		// The close button is hidden until native code asks for it with "true".
		assertEquals(View.INVISIBLE, close.getVisibility());
		post("JNI_WEB_BTN_VISIBLE", "true");
		assertEquals(View.VISIBLE, close.getVisibility());
		post("JNI_WEB_BTN_VISIBLE", "false");
		assertEquals(View.INVISIBLE, close.getVisibility());

		// The click does not close the dialog. It only reports closeWeb to native code, and the
		// dialog closes when native code sends closeWeb back.
		close.performClick();
		assertTrue(printed().contains("native notifyOrderNo(closeWeb, )"));
		assertTrue(dialog.isShowing());
		post("closeWeb", "");
		assertFalse(dialog.isShowing());
	}

	@Test
	public void openJspRunsItsScriptOnTheUiThread() throws Exception {
		startGame();
		openWeb("http://g.elnera.com/game/elxx/center");
		final ShadowWebView web = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview));
		// native code calls from its own (GL) thread
		Thread engine = new Thread(new Runnable() {
			@Override
			public void run() {
				ApiProvider.actionCoordinator("openJsp", "showTab(2)");
			}
		});
		engine.start();
		engine.join();
		// Right after join the URL is still the page, because the script load was posted to the
		// main looper. Only idle() runs it.
		assertEquals("http://g.elnera.com/game/elxx/center", web.getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:showTab(2)", web.getLastLoadedUrl());
	}

	@Test
	public void pageLoadsInTheWebDialogAreReportedToNativeCode() {
		startGame();
		openWeb("assets/help/index.html");
		WebView webview = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview);
		ShadowWebView web = shadowOf(webview);
		// a link followed in the page: native code does not take it ("" is not "true"), so the page loads it
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webview, "file:///android_asset/help/more.html"));
		assertTrue(printed().contains("native notifyOrderNo(JNI_WEB_StartLoad, assets/help/more.html)"));
		assertEquals("file:///android_asset/help/more.html", web.getLastLoadedUrl());
		web.getWebViewClient().onPageFinished(webview, "file:///android_asset/help/more.html");
		assertTrue(printed().contains("native notifyOrderNo(JNI_WEB_FinishLoad, assets/help/more.html)"));
	}

	@Test
	public void umengCodesReachMobclickAgentWithTheirParts() {
		startGame();
		// Each row holds a code, its parameter and the line expected in the output. Parameters are
		// split on "_", and a JSON object part is printed as a map.
		String[][] cases = {
				{ "JNI_UMENG_EVENT_STRING1", "level", "umeng onEvent(level)" },
				{ "JNI_UMENG_EVENT_STRING2", "buy_sword", "umeng onEvent(buy, sword)" },
				{ "JNI_UMENG_EVENT_MAP", "buy_{\"item\":\"sword\"}", "umeng onEvent(buy, {item=sword})" },
				{ "JNI_UMENG_EVENT_BEGIN1", "boss", "umeng onEventBegin(boss)" },
				{ "JNI_UMENG_EVENT_BEGIN2", "boss_3", "umeng onEventBegin(boss, 3)" },
				{ "JNI_UMENG_EVENT_END1", "boss", "umeng onEventEnd(boss)" },
				{ "JNI_UMENG_EVENT_END2", "boss_3", "umeng onEventEnd(boss, 3)" },
				{ "JNI_UMENG_KV_EVENT_BEGIN", "fight_{\"map\":\"cave\"}_7", "umeng onKVEventBegin(fight, {map=cave}, 7)" },
				{ "JNI_UMENG_KV_EVENT_END", "fight_7", "umeng onKVEventEnd(fight, 7)" },
		};
		for (String[] c : cases) {
			ApiProvider.actionCoordinator(c[0], c[1]);
			// The trailing newline makes the expected text end a printed line, not match the start
			// of a longer one.
			assertTrue(c[0], printed().contains(c[2] + "\n"));
		}
	}

	@Test
	public void umengEventsWithAWrongPartCountOrBadJsonAreDropped() {
		startGame();
		String before = printed();
		// Three parts where two are needed; the next codes give one part where two are needed,
		// broken JSON, two parts for a KV begin that needs three, and a JSON array where an object
		// is needed.
		ApiProvider.actionCoordinator("JNI_UMENG_EVENT_STRING2", "buy_long_sword");
		ApiProvider.actionCoordinator("JNI_UMENG_EVENT_END2", "boss");
		ApiProvider.actionCoordinator("JNI_UMENG_EVENT_MAP", "buy_{item");
		ApiProvider.actionCoordinator("JNI_UMENG_KV_EVENT_BEGIN", "fight_{\"map\":\"cave\"}");
		ApiProvider.actionCoordinator("JNI_UMENG_KV_EVENT_BEGIN", "fight_[1]_7");
		// Output unchanged means every malformed event was dropped without any Umeng call.
		assertEquals(before, printed());
	}

	@Test
	public void keyCodesStoreTheValuesAndTheKeyIsDecoded() {
		startGame();
		// The app ID is stored exactly as sent.
		ApiProvider.actionCoordinator("GAME_ND91_APP_ID", "10086");
		assertEquals("10086", Util.ND91_APP_ID);
		// "hi" xor "ab"
		ApiProvider.actionCoordinator("GAME_ND91_APP_KEY", "090b");
		// The key stays in its sent form until GAME_Key_1 supplies the value it is decoded with.
		assertEquals("090b", Util.ND91_APP_KEY);
		ApiProvider.actionCoordinator("GAME_Key_1", "ab");
		assertEquals("hi", Util.ND91_APP_KEY);
	}

	@Test
	public void keyThatCannotBeDecodedStaysAsItIs() {
		startGame();
		ApiProvider.actionCoordinator("GAME_ND91_APP_KEY", "");
		// A key that cannot be decoded is left as it was, not replaced.
		ApiProvider.actionCoordinator("GAME_Key_1", "ab");
		assertEquals("", Util.ND91_APP_KEY);
	}

	/** The engine asks for a page; returns the URL the web dialog loaded. */
	private static String openWeb(String url) {
		post("openWeb", url);
		// The web dialog is the last one shown, so getLatestDialog finds it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	/** A code that ApiProvider posts to the game's handler, then the handler's turn. */
	private static void post(String code, String param) {
		ApiProvider.actionCoordinator(code, param);
		// idle runs the posted message and anything due now, but not delayed messages.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
