/*
 * Starts main in a fresh process for each test and checks the home screen: a scrolling list of 15
 * theme buttons, the help text in four languages, the sound toggle, the store link, the buttons
 * that open each screen, and the timed interstitial. Choices are kept in setting.txt (sound state
 * on its first line, chosen theme number on its second), and usernames.txt is written on first
 * start. Tests call newProcess part-way through to check that a restart reads those files back,
 * and move time on with idle to reach scroll snapping, the theme name clearing and the 30 s ad
 * timer.
 */
package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

public class MainTest extends AppTest {
	@Test
	public void firstStartShowsThemesAndHelpAndWritesTheFiles() throws Exception {
		main activity = startMain();
		ViewGroup themes = activity._temas.getPanel().getObject();
		assertEquals(15, themes.getChildCount());
		assertEquals(assetColour("boton animals.png"), colour(((ImageView) themes.getChildAt(0)).getDrawable()));
		assertEquals(asset("help.txt"), activity._texto_ayuda.getText());
		assertEquals(Arrays.asList("sound:on", "1"), lines("setting.txt"));
		assertEquals(Arrays.asList("USER 1", "USER 2", "USER 3", "USER 4"), lines("usernames.txt"));
		// With no saved choice the first theme, animals.txt, is chosen and its name shown.
		assertEquals("animals.txt", main._theme);
		assertEquals("Animals", activity._nombretema.getText());
		assertTrue(activity._mp.getObject().isPlaying());
	}

	@Test
	public void scrollingTheListChoosesTheNearestThemeAndKeepsIt() throws Exception {
		main activity = startMain();
		// The theme name label is empty again after 3 s.
		idle(3000);
		assertEquals("", activity._nombretema.getText());
		// A scroll to 400 settles at 420, where Clothes is chosen: a beep plays and setting.txt's
		// second line becomes "3".
		activity._temas.getObject().scrollTo(0, 400);
		idle(1000);
		assertEquals(420, activity._temas.getScrollPosition());
		assertEquals("Clothes", activity._nombretema.getText());
		assertEquals("clothes.txt", main._theme);
		assertTrue(activity._mp_beep.getObject().isPlaying());
		assertEquals("3", lines("setting.txt").get(1));
		// The name clears 2500 ms after it was shown.
		idle(2500);
		assertEquals("", activity._nombretema.getText());

		// newProcess resets the static fields but leaves the files, so the restart scrolls back to
		// 420 and chooses clothes.txt again.
		newProcess();
		activity = startMain();
		idle(1000);
		assertEquals(420, activity._temas.getScrollPosition());
		assertEquals("clothes.txt", main._theme);
	}

	@Test
	@Config(qualifiers = "w1920dp-h1200dp-land-mdpi")
	public void onATallerScreenTheLastThemeCanBeChosenAndKept() throws Exception {
		main activity = startMain();
		activity._temas.getObject().scrollTo(0, 100000);
		idle(1000);
		assertEquals("around.txt", main._theme);

		newProcess();
		startMain();
		idle(1000);
		assertEquals("around.txt", main._theme);
	}

	@Test
	public void soundButtonTurnsTheMusicOffAndOnAndKeepsIt() throws Exception {
		main activity = startMain();
		tap(activity._btn_nomusica.getObject());
		assertFalse(activity._mp.getObject().isPlaying());
		assertEquals(assetColour("altavoz_off.png"), colour(activity._btn_nomusica.getObject().getBackground()));
		assertEquals("sound:off", lines("setting.txt").get(0));

		newProcess();
		activity = startMain();
		// After a restart with sound off, the music stays off, and also after coming back from a
		// game.
		assertFalse(activity._mp.getObject().isPlaying());
		assertEquals(assetColour("altavoz_off.png"), colour(activity._btn_nomusica.getObject().getBackground()));
		tap(activity._btn_listen.getObject());
		listen game = follow(activity, listen.class);
		tap(game._volver.getObject());
		back(game, activity);
		assertFalse(activity._mp.getObject().isPlaying());

		tap(activity._btn_nomusica.getObject());
		assertTrue(activity._mp.getObject().isPlaying());
		assertEquals(assetColour("altavoz_on.png"), colour(activity._btn_nomusica.getObject().getBackground()));
		assertEquals("sound:on", lines("setting.txt").get(0));
	}

	@Test
	public void infoShowsAndHidesTheHelp() {
		main activity = startMain();
		assertFalse(activity._ayuda.getObject().isShown());
		tap(activity._info.getObject());
		assertTrue(activity._ayuda.getObject().isShown());
		tap(activity._info.getObject());
		assertFalse(activity._ayuda.getObject().isShown());
	}

	@Test
	public void flagsPutTheHelpInTheirLanguage() throws Exception {
		main activity = startMain();
		tap(activity._info.getObject());
		tap(activity._idi_es.getObject());
		assertEquals(asset("ayuda.txt"), activity._texto_ayuda.getText());
		// The Spanish flag also swaps the no-ads picture; English brings back its own.
		assertEquals(assetColour("sin_publicidad.png"), colour(activity._publicidad.getObject().getDrawable()));
		tap(activity._idi_fr.getObject());
		assertEquals(asset("aidez.txt"), activity._texto_ayuda.getText());
		tap(activity._idi_ru.getObject());
		assertEquals(asset("ruso.txt"), activity._texto_ayuda.getText());
		tap(activity._idi_en.getObject());
		assertEquals(asset("help.txt"), activity._texto_ayuda.getText());
		assertEquals(assetColour("no_advertising.png"), colour(activity._publicidad.getObject().getDrawable()));
		// The help panel still has 5 views after four language changes, so a flag replaces the
		// text and adds no views.
		assertEquals(5, activity._ayuda.getPanel().getNumberOfViews());
	}

	@Test
	public void advertOpensTheStorePage() {
		main activity = startMain();
		tap(activity._publicidad.getObject());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString(), intent.getDataString().matches("market://details\\?id=[\\w.]+"));
	}

	@Test
	public void eachButtonOpensItsScreenAndTheMusicComesBack() throws Exception {
		main activity = startMain();
		Object[][] buttons = {{activity._btn_flashcards, cards.class}, {activity._btn_listen, listen.class},
				{activity._btn_dragndrog, puzzle.class}, {activity._btn_write, write.class},
				{activity._btn_speak, speak.class}, {activity._scores, score.class}};
		for (Object[] button : buttons) {
			tap(((anywheresoftware.b4a.objects.ButtonWrapper) button[0]).getObject());
			// The music stops when a screen is opened and plays again once main resumes.
			assertFalse(activity._mp.getObject().isPlaying());
			android.app.Activity screen = follow(activity, (Class<? extends android.app.Activity>) button[1]);
			screen.finish();
			back(screen, activity);
			assertTrue(activity._mp.getObject().isPlaying());
		}
	}

	@Test
	public void interstitialIsShownEvery30SecondsUntilPause() {
		main activity = startMain();
		assertEquals(0, shows());
		idle(30000);
		assertEquals(1, shows());
		// Pausing main stops the music and the ad timer: 60 more seconds bring no further show.
		controllers.get(activity).pause();
		assertFalse(activity._mp.getObject().isPlaying());
		idle(60000);
		assertEquals(1, shows());
	}
}
