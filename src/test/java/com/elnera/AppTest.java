package com.elnera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elnera.jni.ApiProvider;
import com.elnera.mengxiyou.project;
import com.elnera.mengxiyou.welcome;
import com.elnera.sdk.FloatMenuManager;
import com.elnera.sdk.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

/**
 * Base of the tests: the program runs under Robolectric with the platform stand-in started, and
 * what the stand-ins print (the engine's native calls, Umeng) is kept for the test to read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Held once for the class, so every test restores the real console and not an earlier capture.
	 */
	private static final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeClass
	public static void startPlatform() throws Exception {
		PlatformServer.start();
	}

	@Before
	public void freshProcess() throws Exception {
		// The SDK keeps the float menu and the kind of login of an earlier test's process in static fields.
		for (String shown : new String[] { "initialized", "menuButtonsShown" }) {
			Field field = FloatMenuManager.class.getDeclaredField(shown);
			field.setAccessible(true);
			field.setBoolean(null, false);
		}
		LoginActivity.extraValue = null;
	}

	@Before
	public void capture() {
		// Each byte also goes to the real console, so output stays visible while tests read it.
		// Autoflush is on.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				printed.write(b);
				console.write(b);
			}
		}, true));
	}

	@After
	public void release() {
		// Restored after each test, so the next capture starts from the real stream.
		System.setOut(console);
	}

	/** What the stand-ins printed since the test began, e.g. "native notifyOrderNo(JNI_LOGIN_OUT, )". */
	protected String printed() {
		return printed.toString();
	}

	/** Runs the main looper (and its delayed messages) until the condition holds; fails after 10 s. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			// Checked only after the condition was false, so a condition already true never fails.
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Each round moves the looper's clock 100 ms so delayed messages fire. The sleep gives
			// background threads, such as network calls, time to finish.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Opens the activity that the program asked to start next (Robolectric records startActivity
	 * calls instead of opening them), through its whole start-up. Null when none was asked for.
	 */
	protected static Activity openStarted() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// A shown window gets the focus, as on a device.
			return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the program to start an activity of the type, then opens it. */
	protected static <T extends Activity> T opened(Class<T> type) {
		Intent[] started = new Intent[1];
		waitUntil(() -> {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Started activities of other types are taken off the queue and dropped while this
			// waits.
			if (next != null && next.getComponent().getClassName().equals(type.getName())) {
				started[0] = next;
			}
			return started[0] != null;
		});
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** The engine's part: native code asks for the login; returns the SDK's login screen once it opens. */
	protected static LoginActivity engineAsksForLogin() {
		ApiProvider.actionCoordinator("JNI_GAME_LOGIN", "");
		return opened(LoginActivity.class);
	}

	/**
	 * The program's start: the launcher welcome plays the animation, which opens the game activity
	 * project; after 500 ms its float menu shows.
	 */
	protected static project startGame() {
		Robolectric.buildActivity(welcome.class).setup();
		openStarted(); // the animation
		// 2000 ms lets the animation's delayed work run, after which it asks for project.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		project game = (project) openStarted();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return game;
	}
}
