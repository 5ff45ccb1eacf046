/*
 * Drives the game centre and online service screens that the float menu opens. It checks which
 * config page each web view loads and what each toolbar button does. Each test starts the game,
 * opens a screen with menuRow and the index of its row button, then clicks through its buttons
 * with click, which gives back the activity the click started or null. PlatformServer's
 * configRefused is a static field seen by every later test, so the test that sets it restores it
 * in a finally block. GameCenterActivity.pageType is read after a switch to see which page the
 * next game centre will show.
 */
package com.elnera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.elnera.mengxiyou.zqbsdk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import platform.PlatformServer;

/** The game centre and the online service, opened from the float menu, with the game's config. */
public class GameCenterTest extends CentreTest {

	/**
	 * Prefix the game's config pages are expected under; each assertion appends a page name such
	 * as center, bbs or question.
	 */
	private static final String PAGES = "http://g.elnera.com/game/elxx/";

	@Test
	public void gameCentreLoadsTheConfigPagesAndItsButtonsWork() {
		game = startGame();
		// Needed before menuRow so that the back button's callback ends up in recorder.made, which
		// the end of the test reads.
		recordingMenu();
		GameCenterActivity centre = (GameCenterActivity) menuRow(1);
		ShadowWebView web = shadowOf(centre.webView);
		// The page address comes from a config fetched in the background, so the test polls until
		// the centre page is the last one loaded instead of asserting at once.
		waitUntil(() -> (PAGES + "center").equals(web.getLastLoadedUrl()));
		click(centre, R.id.bbs);
		assertEquals(PAGES + "bbs", web.getLastLoadedUrl());
		click(centre, R.id.gamecenter);
		assertEquals(PAGES + "center", web.getLastLoadedUrl());
		web.setCanGoBack(true); // Robolectric's WebView keeps no history of its own
		click(centre, R.id.goback);
		assertEquals(1, web.getGoBackInvocations());
		click(centre, R.id.webrefresh);
		assertEquals(1, web.getReloadInvocations());
		// The online button both starts OnlineServiceActivity and finishes the centre, as the next
		// assert shows.
		assertTrue(click(centre, R.id.online) instanceof OnlineServiceActivity);
		assertTrue(centre.isFinishing());

		// the menu's forum button opens the same screen on the forum; back goes to the game
		GameCenterActivity forum = (GameCenterActivity) menuRow(2);
		// The forum gets a new GameCenterActivity, so its own web view is polled; the earlier
		// shadow belongs to the finished centre.
		waitUntil(() -> (PAGES + "bbs").equals(shadowOf(forum.webView).getLastLoadedUrl()));
		click(forum, R.id.gamecenterback);
		assertEquals("[backToGame]", recorder.made.toString());
		// Back finishes only this screen; the game activity stays alive.
		assertTrue(forum.isFinishing() && !game.isFinishing());
	}

	@Test
	public void refusedConfigShowsItsMessage() {
		game = startGame();
		// Static flag read by PlatformServer; the finally block resets it so later tests get a
		// normal config.
		PlatformServer.configRefused = "游戏维护中";
		try {
			menuRow(1);
			// The refused config's message reaches the player as a toast once the background fetch
			// returns.
			waitUntil(() -> "游戏维护中".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			PlatformServer.configRefused = null;
		}
	}

	@Test
	public void onlineServiceShowsTheFaqAndMailsSupport() {
		game = startGame();
		OnlineServiceActivity online = (OnlineServiceActivity) menuRow(4);
		WebView web = online.webView;
		waitUntil(() -> (PAGES + "question").equals(shadowOf(web).getLastLoadedUrl()));
		// Moves the view off the question page first, so the cjwt click below has to load it again
		// for the assert to prove anything.
		web.loadUrl(PAGES + "answer");
		click(online, R.id.cjwt);
		assertEquals(PAGES + "question", shadowOf(web).getLastLoadedUrl());

		// With no app that takes mailto, the click starts nothing and shows a toast asking to set
		// up mail.
		assertEquals(null, click(online, R.id.rgkf));
		assertEquals("请先设置邮件", ShadowToast.getTextOfLatestToast());
		ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
		IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
		sendTo.addDataScheme("mailto");
		sendTo.addCategory(Intent.CATEGORY_DEFAULT);
		// Registers a mail activity with a SENDTO filter for the mailto scheme in Robolectric's
		// package manager, so the second click finds a handler.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, sendTo);
		online.findViewById(R.id.rgkf).performClick();
		// The button starts a chooser that wraps the SENDTO intent, so the address is read from
		// EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("mailto:kf@elnera.com", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
	}

	@Test
	public void onlineServiceNavigation() {
		game = startGame();
		recordingMenu();
		OnlineServiceActivity online = (OnlineServiceActivity) menuRow(4);
		ShadowWebView web = shadowOf(online.webView);
		waitUntil(() -> web.getLastLoadedUrl() != null);
		web.setCanGoBack(true);
		click(online, R.id.goback);
		assertEquals(1, web.getGoBackInvocations());
		click(online, R.id.webrefresh);
		click(online, R.id.online);
		// webrefresh and the online button each reload, online because it is the current screen,
		// giving two.
		assertEquals(2, web.getReloadInvocations());
		assertTrue(click(online, R.id.gamecenter) instanceof GameCenterActivity);
		// The gamecenter button sets pageType 0; bbs below sets 2.
		assertEquals(0, GameCenterActivity.pageType);
		assertTrue(online.isFinishing());

		// Each switch finishes the online screen, so a fresh one is opened from the menu for the
		// bbs and back buttons.
		Activity second = menuRow(4);
		click(second, R.id.bbs);
		assertEquals(2, GameCenterActivity.pageType);
		Activity third = menuRow(4);
		click(third, R.id.gamecenterback);
		assertEquals("[backToGame]", recorder.made.toString());
		assertTrue(third.isFinishing() && !game.isFinishing());
	}
}
