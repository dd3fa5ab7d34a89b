/*
 * Plays the listen game from main: each round shows four different pictures, plays the voice of
 * the card whose picture sits at position listen._buena, and marks the tapped picture right or
 * wrong. listen._numbers maps picture positions to card numbers, so the expected image and voice
 * are read from the theme file through card(). Tests tap through rounds, wait 1200 ms for the mark
 * to clear, and check the lap and points text, the saved ranking line, the volume bar and
 * navigation.
 */
package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.stream.IntStream;

public class ListenTest extends AppTest {
	main home;

	listen open() {
		home = startMain();
		tap(home._btn_listen.getObject());
		return follow(home, listen.class);
	}

	static ImageView picture(listen game, int n) {
		return new ImageView[] {game._imagen1.getObject(), game._imagen2.getObject(), game._imagen3.getObject(), game._imagen4.getObject()}[n - 1];
	}

	static ImageView mark(listen game, int n) {
		return new ImageView[] {game._r_g1.getObject(), game._r_g2.getObject(), game._r_g3.getObject(), game._r_g4.getObject()}[n - 1];
	}

	/** The voice of the card whose picture is right in this round. */
	static String rightVoice() throws Exception {
		// _buena counts positions from 1 while _numbers is indexed from 0, hence the minus one.
		return card(listen._numbers[listen._buena - 1])[2];
	}

	@Test
	public void aRoundPlaysAWordAndMarksTheTappedPicture() throws Exception {
		listen game = open();
		assertEquals(4, IntStream.rangeClosed(1, 4).map(n -> colour(picture(game, n).getDrawable())).distinct().count());
		int right = listen._buena;
		assertEquals(assetColour(card(listen._numbers[right - 1])[1]), colour(picture(game, right).getDrawable()));
		assertTrue(plays(game._mp, rightVoice()));
		tap(picture(game, right));
		assertEquals(assetColour("right.png"), colour(mark(game, right).getDrawable()));
		assertTrue(mark(game, right).isShown());
		assertEquals("Lap\n1\n\nPoints\n1", game._marcador.getText());
		// While the mark shows, the other pictures are disabled; right % 4 + 1 picks another
		// position, with 4 wrapping to 1.
		assertFalse(picture(game, right % 4 + 1).isEnabled());
		idle(1200);
		assertFalse(mark(game, right).isShown());
		assertTrue(picture(game, right).isEnabled());
		// The same formula gives a wrong picture; the lap moves to 2 while the points stay at 1.
		int wrong = listen._buena % 4 + 1;
		tap(picture(game, wrong));
		assertEquals(assetColour("wrong.png"), colour(mark(game, wrong).getDrawable()));
		assertEquals("Lap\n2\n\nPoints\n1", game._marcador.getText());
	}

	@Test
	public void repeatPlaysTheRoundsWordAgain() throws Exception {
		listen game = open();
		game._mp.getObject().pause();
		tap(game._rep_voz.getObject());
		assertTrue(plays(game._mp, rightVoice()));
	}

	@Test
	public void tenRoundsGiveShieldsSavedBesideTheOtherGamesOnes() throws Exception {
		given("ranking1.txt", Collections.nCopies(64, "2"));
		listen game = open();
		for (int round = 1; round <= 10; round++) {
			// Seven right and three wrong taps, with a 1200 ms wait after each so the next round
			// is dealt.
			tap(picture(game, round <= 7 ? listen._buena : listen._buena % 4 + 1));
			idle(1200);
		}
		assertTrue(plays(game._mp, "finjuego.mp3"));
		assertTrue(game._portashield.getObject().isShown());
		assertGameEnds(game, game._shields, 4, 32, "2");
	}

	@Test
	public void volumeBarSetsTheMusicVolume() throws Exception {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 3, 0);
		listen game = open();
		// The bar shows the volume as a truncated percentage of the maximum: with a maximum of 15,
		// volume 5 gives (int)(100.0 / 15 * 5) = 33.
		assertEquals((int) (100.0 / max * (max / 3)), game._volumen.getObject().getProgress());
		game._volumen.getObject().setProgress(100);
		assertEquals(max, musicVolume());
	}

	@Test
	public void playerOpensTheScoresAndReturnCloses() {
		listen game = open();
		assertPlayerAndReturn(game, game._player, game._volver);
	}
}
