/*
 * Tests for the speak game. open() can register a speech recogniser in Robolectric's package
 * manager before the screen starts. say() taps the microphone, checks the intent that was started
 * for a result, and sends back the heard texts as that intent's result. shown() reads the current
 * card from speak's static _selec at index _nc. The tests treat a card's [0] as the word, [1] as
 * its picture and [2] as its voice. They check the points and laps in _marcador, the picture, and
 * the next and previous buttons. They also check that a number counts as its word, how the screen
 * looks without a recogniser, and the shields after ten cards.
 */
package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class SpeakTest extends AppTest {
	/** Another app on the phone answers speech recognition, as a recogniser does. */
	void installRecogniser(Activity any) {
		ResolveInfo recogniser = new ResolveInfo();
		recogniser.activityInfo = new ActivityInfo();
		recogniser.activityInfo.packageName = "recogniser";
		recogniser.activityInfo.name = "Recognise";
		// A resolve entry for ACTION_RECOGNIZE_SPEECH lets package-manager queries for that intent
		// find a match; open(false) skips this step.
		shadowOf(any.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
	}

	speak open(boolean recogniser) {
		main home = startMain();
		if (recogniser)
			installRecogniser(home);
		tap(home._btn_speak.getObject());
		return follow(home, speak.class);
	}

	static String[] shown() throws Exception {
		return card(speak._selec[speak._nc]);
	}

	/** Taps the microphone and the recogniser hears these texts. */
	static void say(speak game, String... heard) {
		tap(game._btn_micro.getObject());
		ShadowActivity.IntentForResult asked = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		// The microphone must ask for speech recognition in British English.
		assertEquals("en-GB", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		shadowOf(game).receiveResult(asked.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard))));
		idle(10);
	}

	@Test
	public void sayingTheWordScoresAndMovesOn() throws Exception {
		speak game = open(true);
		String[] card = shown();
		assertEquals(assetColour(card[1]), colour(game._visor_speak.getObject().getDrawable()));
		assertTrue(game._text_speak.getText().startsWith("See the picture"));
		say(game, "something");
		assertEquals("You say:  - something -\n\n Try again or tap the arrow to another image.", game._text_speak.getText());
		// A wrong word costs one point, so the score goes from 0 to -1 and the next button
		// appears.
		assertEquals("Lap: 1 Points: -1", game._marcador.getText());
		assertTrue(game._btn_next_speak.getObject().isShown());
		say(game, card[0].toUpperCase());
		assertEquals("A L L   R I G H T", game._text_speak.getText());
		// Matching ignores case, since the upper-cased word counts. A right word gains 5 points,
		// so -1 + 5 = 4, and the next button hides while the game moves on.
		assertEquals("Lap: 1 Points: 4", game._marcador.getText());
		assertFalse(game._btn_next_speak.getObject().isShown());
		idle(1200);
		// After 1200 ms, the lap goes up and a new card's picture is shown.
		assertEquals("Lap: 2 Points: 4", game._marcador.getText());
		assertEquals(assetColour(shown()[1]), colour(game._visor_speak.getObject().getDrawable()));
	}

	@Test
	public void aSpokenNumberCountsAsItsWordInTheNumbersTheme() throws Exception {
		given("setting.txt", Arrays.asList("sound:on", "8"));
		speak game = open(true);
		String word = shown()[0];
		// Setting line "8" selects the numbers theme, the eighth in ThemeFilesTest's list. The
		// word's position plus one gives its digit, so "eight" is said as "8".
		int number = Arrays.asList("one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve").indexOf(word) + 1;
		say(game, String.valueOf(number));
		assertEquals("A L L   R I G H T", game._text_speak.getText());
	}

	@Test
	public void withoutARecogniserTheMicrophoneHides() {
		speak game = open(false);
		assertTrue(game._text_speak.getText().contains("not supported"));
		assertFalse(game._btn_micro.getObject().isShown());
	}

	@Test
	public void clueButtonsAndNextAndPrevious() throws Exception {
		speak game = open(true);
		String[] first = shown();
		tap(game._btn_prev_speak.getObject());
		assertEquals("Lap: 1 Points: 0", game._marcador.getText());
		// Previous on the first card keeps lap 1 and the same card.
		assertEquals(first[0], shown()[0]);
		tap(game._btn_view_name.getObject());
		assertEquals(first[0], game._btn_view_name.getText());
		tap(game._btn_voice_speak.getObject());
		assertTrue(plays(game._mp, first[2]));
		say(game, "no");
		tap(game._btn_next_speak.getObject());
		// Next after a wrong answer keeps the -1 and resets the name clue to its prompt.
		assertEquals("Lap: 2 Points: -1", game._marcador.getText());
		assertEquals("Tap to view text", game._btn_view_name.getText());
		assertEquals(assetColour(shown()[1]), colour(game._visor_speak.getObject().getDrawable()));
		tap(game._btn_prev_speak.getObject());
		assertEquals("Lap: 1 Points: -1", game._marcador.getText());
		assertEquals(first[0], shown()[0]);
		// Previous goes back one lap, to the first card's word and picture.
		assertEquals(assetColour(first[1]), colour(game._visor_speak.getObject().getDrawable()));
	}

	@Test
	public void tenCardsGiveShieldsSavedInTheSpeakColumn() throws Exception {
		speak game = open(true);
		for (int n = 1; n <= 10; n++) {
			say(game, shown()[0]);
			idle(1200);
		}
		assertTrue(game._portashield.getObject().isShown());
		// The 48 matches the start of the fourth game's 16 lines in ScoreTest's table layout.
		assertGameEnds(game, game._shields, 5, 48, "0");
	}

	@Test
	public void playerAndReturn() {
		speak game = open(true);
		assertPlayerAndReturn(game, game._player, game._btn_return);
	}
}
