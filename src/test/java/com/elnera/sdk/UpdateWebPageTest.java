/*
 * Checks the version update flow and the SDK's web page screen from the running game.
 * updateVersion shows a checking dialog, asks PlatformServer for the latest version, then either
 * finishes with versionReqFinish or asks to update; a yes downloads the package under a progress
 * dialog and starts an install intent. The PlatformServer fields that tests set are static, so the
 * @After method puts them back to no new version. The web page tests call the page's WebViewClient
 * methods directly to play out a page start, a page finish and a followed link.
 */
package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.elnera.AppTest;
import com.elnera.mengxiyou.project;
import com.elnera.mengxiyou.zqbsdk.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import platform.PlatformServer;

/** Version update and the SDK's web page, from the running game. */
public class UpdateWebPageTest extends AppTest {

	@After
	public void noNewVersion() {
		// Resets the shared server state; without it a later test would see a new version.
		PlatformServer.latestVersion = 0;
		PlatformServer.forcedUpdate = false;
		PlatformServer.updateMessage = "";
	}

	@Test
	public void updateWithNoNewVersionOnlyFinishes() {
		project game = startGame();
		Calls calls = new Calls();
		ElneraSDK.updateVersion(game, "1.0", calls);
		// The checking dialog shows at once, before the reply.
		assertTrue(ElneraSDK.updatePB.isShowing());
		waitUntil(() -> !calls.made.isEmpty());
		// With the server's latest version left at 0, 1.0 is current, so only versionReqFinish is
		// reported and the dialog closes.
		assertEquals(Arrays.asList("versionReqFinish"), calls.made);
		assertFalse(ElneraSDK.updatePB.isShowing());
	}

	@Test
	public void forcedUpdateShowsTheServersMessageThenDownloadsTheNewVersionAndAsksToInstallIt() throws Exception {
		project game = startGame();
		PlatformServer.latestVersion = 2;
		PlatformServer.forcedUpdate = true;
		PlatformServer.updateMessage = "新版本修复了登录问题";
		Calls calls = new Calls();
		AlertDialog ask = askToUpdate(game, calls);
		assertEquals("新版本修复了登录问题", shadowOf(ask).getMessage().toString());
		// A forced update hides the negative button, so the player cannot decline.
		assertFalse(ask.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive click posts the download start; idling lets its dialog appear.
		shadowOf(Looper.getMainLooper()).idle();
		// the download shows its progress dialog, which closes once the file is in
		final Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.findViewById(R.id.loading_text) != null);
		// The download runs in the background; the install intent starting marks its end.
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertFalse(progress.isShowing());

		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The name is the address's file name up to its first dot plus the version:
		// com.elnera.mengxiyou.zqbsdk.apk with version 2 gives com2.apk.
		assertEquals(new File(com.elnera.sdk.util.DownloadTask.getDownloadDir(game) + "com2.apk"), apk);
		assertEquals("PK/download/com.elnera.mengxiyou.zqbsdk.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
		// A forced update reports no callback.
		assertTrue(calls.made.isEmpty());
	}

	@Test
	public void aDownloadAddressWithoutADotNamesTheFileByItsLastPart() {
		project game = startGame();
		// Clicked directly with an address and a version: the last part game with version 2 gives
		// game2.apk.
		new UpdateDownloadClickListener("http://g.elnera.com/download/game", "2", game).onClick(null, DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(com.elnera.sdk.util.DownloadTask.getDownloadDir(game) + "game2.apk", install.getData().getPath());
	}

	@Test
	public void optionalUpdateWithoutAMessageShowsItsSizeAndCancelFinishes() {
		project game = startGame();
		PlatformServer.latestVersion = 2;
		Calls calls = new Calls();
		AlertDialog ask = askToUpdate(game, calls);
		// Without a server message the dialog builds its own text, including the package size.
		assertEquals("游戏有新版本，请下载新版本，大小1M，建议在wifi环境中下载", shadowOf(ask).getMessage().toString());
		// Cancel reports versionReqFinish and shows a toast.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("versionReqFinish"), calls.made);
		assertEquals("取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webPageGoesBackInItsHistoryThenBackToTheGame() {
		project game = startGame();
		Calls calls = new Calls();
		String home = "http://g.elnera.com/game/elxx/center", bbs = "http://g.elnera.com/game/elxx/bbs";
		ElneraSDK.openUrl(game, home, calls);
		WebViewActivity page = (WebViewActivity) openStarted();
		ShadowWebView web = shadowOf(page.webView);
		assertEquals(home, web.getLastLoadedUrl());
		assertTrue(page.progressDialog.isShowing());
		web.getWebViewClient().onPageFinished(page.webView, home);
		// The loading dialog shows from the start and closes once the client's onPageFinished
		// runs.
		assertFalse(page.progressDialog.isShowing());

		// a link followed in the page loads in place, and the page's history holds both
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, bbs));
		assertEquals(bbs, web.getLastLoadedUrl());
		// The two history entries are pushed by hand so the back button has a page to go back to.
		web.pushEntryToHistory(home);
		web.pushEntryToHistory(bbs);
		page.findViewById(R.id.webview_back).performClick();
		// With history left, back goes back in the page and the screen stays open.
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(page.isFinishing());
		// With the history used up, back finishes the screen and reports webviewFinish.
		page.findViewById(R.id.webview_back).performClick();
		assertTrue(page.isFinishing());
		assertEquals(Arrays.asList("webviewFinish"), calls.made);
	}

	@Test
	public void webPageThatDoesNotLoadInTimeSaysSo() {
		project game = startGame();
		ElneraSDK.openUrl(game, "http://g.elnera.com/game/elxx/center", new Calls());
		WebViewActivity page = (WebViewActivity) openStarted();
		shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "http://g.elnera.com/game/elxx/center", null);
		// Started but never finished, the page times out within 20 seconds of looper time, which
		// closes the dialog and shows the timeout toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertFalse(page.progressDialog.isShowing());
		assertEquals("网络超时", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Starts the update check with version 1.0 and waits until the question dialog has replaced
	 * the checking one.
	 */
	private AlertDialog askToUpdate(project game, Calls calls) {
		ElneraSDK.updateVersion(game, "1.0", calls);
		// the question, not the "checking" dialog (a ProgressDialog is an AlertDialog too)
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != ElneraSDK.updatePB);
		// Returns the question dialog so the caller can read its message and buttons.
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
