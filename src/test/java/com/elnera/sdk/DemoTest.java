/*
 * Builds DemoActivity, clicks its buttons in one sequence and checks what each started, toasted or
 * showed. click idles the main looper so that posted work runs, and next reads and consumes the
 * next recorded activity start. The order matters: cleanatk clears the handshake state that
 * test_login left, so newlogin runs its own handshake.
 */
package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.elnera.AppTest;
import com.elnera.mengxiyou.zqbsdk.R;
import com.elnera.sdk.util.AccessTokenKeeper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SDK's demo screen: each button runs its SDK job, and the back key asks to exit. */
public class DemoTest extends AppTest {

	/**
	 * Set only by eachButtonRunsItsSdkJob; the back-key test uses its own local screen.
	 */
	private DemoActivity demo;

	private void click(int id) {
		demo.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String next() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next == null ? null : next.getComponent().getShortClassName();
	}

	private static int menuGravity() {
		assertTrue(FloatMenuManager.menuButton.isAttachedToWindow());
		// The mask drops the vertical gravity bits, so only LEFT or RIGHT is compared.
		return ((WindowManager.LayoutParams) FloatMenuManager.menuButton.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	@Test
	public void eachButtonRunsItsSdkJob() {
		demo = Robolectric.buildActivity(DemoActivity.class).setup().get();

		click(R.id.test_login); // a fresh install: the handshake, then the login screen
		waitUntil(() -> new AccessTokenKeeper(demo).getInitState());
		// Each poll consumes one recorded start, so starts of other activities before the login
		// screen are discarded.
		waitUntil(() -> "com.elnera.sdk.LoginActivity".equals(next()));
		click(R.id.cleanatk);
		// cleanatk clears the stored handshake state.
		assertFalse(new AccessTokenKeeper(demo).getInitState());
		click(R.id.newlogin); // the popup login runs its own handshake first
		waitUntil(() -> LoginAlert.alertDialog != null && LoginAlert.alertDialog.isShowing());
		LoginAlert.alertDialog.dismiss();

		click(R.id.test_register);
		assertEquals("com.elnera.sdk.RegisterActivity", next());
		click(R.id.share_btn);
		assertEquals("com.elnera.sdk.ShareActivity", next());
		click(R.id.pay);
		// Pay while logged out only shows a toast.
		assertEquals("还未登录", ShadowToast.getTextOfLatestToast());
		click(R.id.loginOut);
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());

		click(R.id.floatwindows);
		assertEquals(Gravity.LEFT, menuGravity());
		click(R.id.closewindow);
		// closewindow detaches the menu button from the window.
		assertFalse(FloatMenuManager.menuButton.isAttachedToWindow());
		click(R.id.floatwindows_right);
		assertEquals(Gravity.RIGHT, menuGravity());

		click(R.id.update); // the stand-in has no newer version: the check ends
		// updatePB is the SDK's static progress dialog, and it closes when the check ends.
		waitUntil(() -> !ElneraSDK.updatePB.isShowing());
		click(R.id.exitgame);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backKeyAsksToExit() {
		Activity screen = Robolectric.buildActivity(DemoActivity.class).setup().get();
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		// The exit dialog's ok button must be on screen.
		assertTrue(exit.findViewById(R.id.ok).isShown());
	}
}
