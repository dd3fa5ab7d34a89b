/*
 * Tests for the write game. keys() gathers the ten key buttons, key() finds one by its letter,
 * shown() reads the card at write._selec[write._vuelta], and spell() taps the card's word letter
 * by letter. The tests check the picture and voice, scoring per letter, the end of a word and the
 * next lap, the shields after ten words, and volume.
 */
package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class WriteTest extends AppTest {
	write open() {
		main home = startMain();
		tap(home._btn_write.getObject());
		return follow(home, write.class);
	}

	static List<Button> keys(write game) {
		List<Button> keys = new ArrayList<>();
		for (anywheresoftware.b4a.objects.ButtonWrapper key : new anywheresoftware.b4a.objects.ButtonWrapper[] {game._tecla1, game._tecla2,
				game._tecla3, game._tecla4, game._tecla5, game._tecla6, game._tecla7, game._tecla8, game._tecla9, game._tecla10})
			keys.add(key.getObject());
		return keys;
	}

	static Button key(write game, char letter) {
		for (Button key : keys(game))
			if (key.getText().toString().equals(String.valueOf(letter)))
				return key;
		// A missing letter fails the test instead of tapping nothing.
		throw new AssertionError("no key " + letter);
	}

	static String[] shown() throws Exception {
		return card(write._selec[write._vuelta]);
	}

	static void spell(write game) throws Exception {
		for (char letter : shown()[0].toCharArray())
			tap(key(game, letter));
	}

	@Test
	public void spellingAWordOnTheKeys() throws Exception {
		write game = open();
		String[] card = shown();
		String word = card[0];
		assertEquals(assetColour(card[1]), colour(game._visor.getObject().getDrawable()));
		assertTrue(plays(game._mp, card[2]));
		List<String> letters = new ArrayList<>();
		for (Button key : keys(game))
			letters.add(key.getText().toString());
		assertEquals(10, letters.stream().distinct().count());
		// The ten keys are distinct and include every letter of the word.
		assertTrue(letters.containsAll(java.util.Arrays.asList(word.split(""))));
		assertEquals("Lap: 1 points: 0 max: " + word.length(), game._marcador.getText());
		// Any key whose letter is not the word's first letter is a wrong tap.
		char wrong = letters.stream().filter(l -> !word.startsWith(l)).findFirst().get().charAt(0);
		tap(key(game, wrong));
		assertTrue(plays(game._mp, "bup.mp3"));
		assertEquals("Lap: 1 points: -1 max: " + word.length(), game._marcador.getText());
		tap(key(game, word.charAt(0)));
		// A one-letter word is finished by its first letter, so the win sound plays instead of the
		// letter sound.
		assertTrue(plays(game._mp, word.length() == 1 ? "win1.mp3" : "peb.mp3"));
		assertEquals(word.substring(0, 1), game._palabra.getText());
		for (char letter : word.substring(1).toCharArray())
			tap(key(game, letter));
		assertEquals(word, game._palabra.getText());
		assertTrue(plays(game._mp, "win1.mp3"));
		// Each right letter gives one point after the -1, so a three-letter word ends on -1 + 3 =
		// 2, which is its length minus one.
		assertEquals("Lap: 1 points: " + (word.length() - 1) + " max: " + word.length(), game._marcador.getText());
		// Keys are disabled between a finished word and the next lap.
		assertFalse(key(game, word.charAt(0)).isEnabled());
		idle(1200);
		assertEquals("", game._palabra.getText());
		assertTrue(game._marcador.getText().startsWith("Lap: 2 "));
		assertTrue(key(game, shown()[0].charAt(0)).isEnabled());
	}

	@Test
	public void voiceButtonPlaysTheWordAgain() throws Exception {
		write game = open();
		// Playback is paused first, so the check proves that the voice button starts the word
		// again.
		game._mp.getObject().pause();
		tap(game._btn_voz.getObject());
		assertTrue(plays(game._mp, shown()[2]));
	}

	@Test
	public void tenWordsGiveShieldsSavedInTheWriteColumn() throws Exception {
		write game = open();
		for (int word = 1; word <= 10; word++) {
			spell(game);
			idle(1200);
		}
		assertTrue(plays(game._mp, "finjuego.mp3"));
		assertFalse(game._tecla1.getObject().isEnabled());
		// The 16 matches the start of the second game's 16 lines in ScoreTest's table layout.
		assertGameEnds(game, game._shields, 5, 16, "0");
	}

	@Test
	public void volumePlayerAndReturn() {
		write game = open();
		game._volumen.getObject().setProgress(50);
		// The seek bar at 50 must set the music stream volume to 7.
		assertEquals(7, musicVolume());
		assertPlayerAndReturn(game, game._player, game._btn_volver);
	}
}
