package com.elnera.mengxiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.elnera.AppTest;
import com.elnera.sdk.FloatMenuManager;
import com.elnera.sdk.LoginAnimation;
import com.elnera.sdk.util.AccessTokenKeeper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The program's start, as the README's start command runs it: the launcher plays the animation,
 * the game opens with its float menu, then the engine asks for the login once. Each screen reached
 * is printed and saved as a PNG under target/screens.
 */
public class StartTest extends AppTest {

	@Test
	public void startsTheGameWithItsFloatMenuThenOpensTheLogin() throws Exception {
		Activity launcher = Robolectric.buildActivity(welcome.class).setup().get();
		// The step numbers the saved file, e.g. target/screens/1-LoginAnimation.png.
		Activity animation = opened(openStarted(), 1);
		assertTrue(animation instanceof LoginAnimation);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// By then both the launcher and the animation have called finish.
		assertTrue(launcher.isFinishing() && animation.isFinishing());

		project game = (project) opened(openStarted(), 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(FloatMenuManager.menuButton.isAttachedToWindow());
		// The float menu is a WindowManager overlay, not part of the activity's views, which is
		// why save draws it separately.
		assertEquals(WindowManager.LayoutParams.class, FloatMenuManager.menuButton.getLayoutParams().getClass());
		save(game, 3);

		// The engine's part: native code asks for the login; a fresh install runs the handshake first.
		opened(engineAsksForLogin(), 4);
		// The handshake has run and recorded its state before the login screen is shown.
		assertTrue(new AccessTokenKeeper(game).getInitState());
		waitUntil(() -> printed().contains("FIRST_FLAG=1&EVENT_TYPE=3&")); // the "Activation" ad event
	}

	private static Activity opened(Activity activity, int step) throws IOException {
		System.out.println("opened " + activity.getClass().getName());
		save(activity, step);
		return activity;
	}

	/** Saves the activity's window as a PNG; the game's with the float menu that it shows. */
	private static void save(Activity activity, int step) throws IOException {
		View root = activity.getWindow().getDecorView();
		// Sizes come from the last layout. Before setup() they are 0, and createBitmap throws on a
		// zero size.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		root.draw(canvas);
		if (activity instanceof project && FloatMenuManager.menuButton != null && FloatMenuManager.menuButton.isAttachedToWindow()) {
			View menu = FloatMenuManager.menuButton;
			WindowManager.LayoutParams params = (WindowManager.LayoutParams) menu.getLayoutParams();
			// With right gravity, params.x counts from the right edge: e.g. 1080 - 120 - 0 puts
			// the menu's left side at 960.
			boolean right = (params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
			canvas.save();
			canvas.translate(right ? root.getWidth() - menu.getWidth() - params.x : params.x, params.y);
			FloatMenuManager.menuButton.draw(canvas);
			canvas.restore();
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file);
	}
}
