package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;

/** The float menu: right and left, dragged to an edge, its row opened and closed. */
public class FloatMenuTest extends CentreTest {

	@Test
	public void gameShowsTheMenuOnTheRightAndADragSnapsItToTheNearerEdge() {
		game = startGame();
		WindowManager.LayoutParams params = FloatMenuManager.menuLayoutParams;
		assertTrue(FloatMenuManager.menuButton.isAttachedToWindow());
		assertEquals(Gravity.RIGHT | Gravity.TOP, params.gravity);
		assertEquals(0, params.x);
		int width = FloatMenuManager.menuButton.getWidth();
		// The button is 72 dp wide in pixels; at density 2.0 that is 144.
		assertEquals((int) (72 * game.getResources().getDisplayMetrics().density), width);

		// dragged to the left half and let go: it sits on the left edge, and the row opens there
		touch(600, 300, 100, 100, 200, 100, 200);
		// The gravity is RIGHT, so x counts from the right edge. screenWidth - width puts the
		// button flush with the left edge.
		assertEquals(FloatMenuManager.screenWidth - width, params.x);
		// The button is centred on the last touch: at width 72 that is 200 - 36 = 164.
		assertEquals(200 - width / 2, params.y);
		// The drag counted as a touch, so the tap has to wait.
		pause();
		tap();
		assertEquals(Gravity.LEFT | Gravity.TOP, ((WindowManager.LayoutParams) FloatMenuManager.onlineButton.getLayoutParams()).gravity);
		// closed right after that tap, the menu takes its row with it
		ElneraSDK.closeFloatMenu();
		idle(100);
		assertFalse(FloatMenuManager.onlineButton.isAttachedToWindow());
	}

	@Test
	public void leftMenuTapOpensTheRowAndCloseRemovesIt() {
		game = startGame();
		ElneraSDK.closeFloatMenu();
		idle(100);
		assertFalse(FloatMenuManager.menuButton.isAttachedToWindow());
		// Position 0 shows the menu on the left; CentreTest uses 1 for the right.
		ElneraSDK.viewFloatMenu(game, 0, "0", "0", recorder);
		idle(100);
		assertEquals(Gravity.LEFT | Gravity.TOP, FloatMenuManager.menuLayoutParams.gravity);

		pause();
		tap();
		View[] row = { FloatMenuManager.menuOpenButton, FloatMenuManager.gameCenterButton, FloatMenuManager.bbsButton,
				FloatMenuManager.myselfButton, FloatMenuManager.onlineButton };
		for (View button : row) {
			assertTrue(button.isAttachedToWindow());
		}
		// The tap that opened the row was under 800 ms ago, but performClick is not a touch.
		pause();
		FloatMenuManager.menuOpenButton.performClick();
		idle(100);
		for (View button : row) {
			assertFalse(button.isAttachedToWindow());
		}

		// a tap within 800 ms of the close is not taken: no row opens, and closing the menu still works
		tap();
		assertFalse(FloatMenuManager.onlineButton.isAttachedToWindow());
		pause();
		ElneraSDK.closeFloatMenu();
		idle(100);
		assertFalse(FloatMenuManager.menuButton.isAttachedToWindow());
	}
}
