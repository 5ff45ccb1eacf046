package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elnera.AppTest;
import com.elnera.mengxiyou.project;
import com.elnera.mengxiyou.zqbsdk.R;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

/**
 * Base of the float menu's tests: the game starts with its float menu, a player logs in, and the
 * menu's row opens the centre's screens.
 */
public abstract class CentreTest extends AppTest {

	/** Notes what the screens told the game, in order. */
	protected final Calls recorder = new Calls();
	protected project game;
	protected String account;

	/** The game starts, the engine asks for the login and the player logs in on the login screen. */
	protected void login(String password) {
		game = startGame();
		// A new name on each run, so addAccount never meets a name an earlier test made. The
		// suffix is the nanoTime remainder by 10^9, at most nine digits, e.g. "ctr123456789".
		account = "ctr" + System.nanoTime() % 1000000000L;
		PlatformServer.addAccount(account, password, "");
		LoginActivity screen = engineAsksForLogin();
		screen.usernameInput.setText(account);
		screen.passwordInput.setText(password);
		// Remembered, so a later JNI_PL_LOGIN from the engine can log in again without opening the
		// screen.
		screen.autoLoginCheckBox.setChecked(true);
		screen.findViewById(R.id.login_button).performClick();
		waitUntil(() -> screen.isFinishing());
		// Drops what the login queued, so the next started activity a test reads is one its own
		// click started.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/** Shows the float menu again with the recording callback (position 1, as the game does). */
	protected void recordingMenu() {
		ElneraSDK.closeFloatMenu();
		// Shows the menu again with recorder as its callback, so calls such as backToGame land in
		// recorder.made.
		ElneraSDK.viewFloatMenu(game, 1, "0", "0", recorder);
		idle(100);
	}

	/** Taps the float menu open, then clicks the row's button (0 close ... 4 online); returns the screen it opened. */
	protected static Activity menuRow(int button) {
		// The previous touch may be less than 800 ms ago and would make this tap be ignored.
		pause();
		tap();
		// Indexes match the button argument: 1 is the game centre, 2 the forum, 3 the personal
		// centre and 4 the online service.
		ImageButton[] row = { FloatMenuManager.menuOpenButton, FloatMenuManager.gameCenterButton, FloatMenuManager.bbsButton,
				FloatMenuManager.myselfButton, FloatMenuManager.onlineButton };
		row[button].performClick();
		return openStarted();
	}

	/** A touch on the float menu's button: down, moves, up after the given time. */
	protected static void touch(long upAfter, float... xy) {
		ImageButton button = FloatMenuManager.menuButton;
		long down = SystemClock.uptimeMillis();
		// xy holds x,y pairs and needs at least two of them, or the divisor below is zero.
		for (int i = 0; i < xy.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// The first pair is DOWN, the last UP and the rest MOVE, timed evenly up to upAfter.
			// With three pairs and 600 ms they fall at +0, +300 and +600 ms.
			button.dispatchTouchEvent(MotionEvent.obtain(down, down + upAfter * i / (xy.length - 2), action, xy[i], xy[i + 1], 0));
		}
		idle(100);
	}

	protected static void tap() {
		// Down and up at one spot 50 ms apart, which the menu takes as a tap.
		touch(50, 10, 10, 10, 10);
	}

	/** The menu takes a touch only 800 ms (on the real clock) after the last one it took. */
	protected static void pause() {
		try {
			// This is a real sleep, because the 800 ms runs on the real clock and not on looper
			// time. 850 ms leaves a 50 ms margin.
			Thread.sleep(850);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Clicks a view of the screen, then takes the screen that it asked to start (or null). */
	protected static Activity click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return openStarted();
	}

	protected static void assertText(String expected, Activity screen, int id) {
		assertEquals(expected, ((TextView) screen.findViewById(id)).getText().toString());
	}
}
