/*
 * Covers pay and exit, both when the engine asks for them through ApiProvider.actionCoordinator
 * and when the game calls ElneraSDK directly with a Calls recorder. Engine requests post their
 * work to the main looper, so next runs that work and then opens the activity it started, or gives
 * null when nothing started. login, game and the account come from CentreTest. The exit dialog's
 * OK ends the process, so its test stops the click inside the finish callback by throwing.
 */
package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.elnera.jni.ApiProvider;
import com.elnera.mengxiyou.project;
import com.elnera.mengxiyou.zqbsdk.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay and exit game, as the engine asks for them from the running game. */
public class PayExitTest extends CentreTest {

	@Test
	public void payOpensThePayPageOfTheLoggedInAccountAndItsCloseTellsTheGame() {
		// Leaves game logged in; game.access is the account that goes into the pay address.
		login("secret1");
		// The engine's argument, here 6, becomes the remark field of the pay address.
		ApiProvider.actionCoordinator("JNI_GAME_ZQBSDK_SHIP", "6");
		PayActivity pay = (PayActivity) next();
		assertEquals("http://m.elnera.com/pay/toPayModel/102?accounts=" + game.access + "&areaId=0&adCode=YOUR_APP_ID&remark=6&thirdtype=001",
				shadowOf(pay.webView).getLastLoadedUrl());

		pay.findViewById(R.id.pay_back).performClick();
		assertTrue(pay.isFinishing());

		// Called directly rather than through the engine, the close reports payFinish to the given
		// callback.
		Calls calls = new Calls();
		ElneraSDK.pay(game, game.access, "0", "6", calls);
		next().findViewById(R.id.pay_back).performClick();
		assertEquals(Arrays.asList("payFinish"), calls.made);
	}

	@Test
	public void payNeedsAPositiveNumberAndALogin() {
		login("secret1");
		// Zero is refused silently: nothing starts and no toast is added, unlike the non-number
		// below, which shows the pay error toast.
		int toasts = ShadowToast.shownToastCount();
		ApiProvider.actionCoordinator("JNI_GAME_ZQBSDK_SHIP", "0");
		assertNull(next());
		assertEquals(toasts, ShadowToast.shownToastCount());
		ApiProvider.actionCoordinator("JNI_GAME_ZQBSDK_SHIP", "six");
		assertNull(next());
		assertEquals("充值错误", ShadowToast.getTextOfLatestToast());

		// Once logged out, a valid amount is refused with the not-logged-in toast.
		ElneraSDK.loginOut(game, new Calls());
		ApiProvider.actionCoordinator("JNI_GAME_ZQBSDK_SHIP", "6");
		assertNull(next());
		assertEquals("还未登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitShowsTheAdWhosePageOpens() {
		startGame();
		ApiProvider.actionCoordinator("GAME_EXIT", "");
		// GAME_EXIT posts the dialog to the main looper, so the looper is run before the dialog is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		// the layout's placeholder until the ad's own picture comes in
		Bitmap placeholder = ((BitmapDrawable) exit.getContext().getDrawable(R.drawable.adver)).getBitmap();
		// The ad picture loads in the background and replaces the layout's bitmap; comparing
		// bitmap identity shows the swap happened.
		waitUntil(() -> ((BitmapDrawable) ExitGameAlert.adImage.getDrawable()).getBitmap() != placeholder);

		exit.findViewById(R.id.viewnew).performClick();
		// viewnew opens the ad's page in a WebViewActivity.
		WebViewActivity page = (WebViewActivity) next();
		assertEquals("http://g.elnera.com/game/elxx/ad", shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void exitCancelGoesBackToTheGameAndMoreOpensTheGameCentre() {
		project game = startGame();
		Calls calls = new Calls();
		ElneraSDK.exitGame(game, calls);
		Dialog exit = ShadowDialog.getLatestDialog();
		// cancle dismisses the dialog and reports backToGame.
		exit.findViewById(R.id.cancle).performClick();
		assertFalse(exit.isShowing());
		assertEquals(Arrays.asList("backToGame"), calls.made);

		ElneraSDK.exitGame(game, calls);
		exit = ShadowDialog.getLatestDialog();
		// more starts the game centre and also reports backToGame, so the list holds two entries.
		exit.findViewById(R.id.more).performClick();
		assertFalse(exit.isShowing());
		assertEquals(GameCenterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity().getComponent().getClassName());
		assertEquals(Arrays.asList("backToGame", "backToGame"), calls.made);
	}

	/**
	 * OK must tell the game before it ends the process. The callback stops the click there; were the
	 * process ended first, the test JVM would end and the run would fail.
	 */
	@Test
	public void exitOkTellsTheGameBeforeTheProcessEnds() {
		project game = startGame();
		// The override records the call and then throws, so performClick never reaches the end of
		// the process.
		final Calls calls = new Calls() {
			@Override
			public void exitGameFinish() {
				super.exitGameFinish();
				throw new IllegalStateException("stopped before System.exit");
			}
		};
		ElneraSDK.exitGame(game, calls);
		try {
			ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
			// Reached only if the click returned normally, which means the callback was never
			// called.
			fail();
		} catch (IllegalStateException stopped) {
			assertEquals(Arrays.asList("exitGameFinish"), calls.made);
		}
	}

	/** Runs what the engine's call posted, then opens the activity it asked for (null if none). */
	private static Activity next() {
		// Without idling, openStarted would find nothing yet.
		shadowOf(Looper.getMainLooper()).idle();
		return openStarted();
	}
}
