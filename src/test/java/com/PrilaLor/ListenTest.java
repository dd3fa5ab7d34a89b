package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ImageView;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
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
		return card(listen._numbers[listen._buena - 1])[2];
	}

	@Test
	public void aRoundPlaysAWordAndMarksTheTappedPicture() throws Exception {
		listen game = open();
		assertEquals(4, IntStream.rangeClosed(1, 4).map(n -> colour(picture(game, n).getDrawable())).distinct().count());
		int right = listen._buena;
		assertEquals(MainTest.assetColour(card(listen._numbers[right - 1])[1]), colour(picture(game, right).getDrawable()));
		assertTrue(plays(game._mp, rightVoice()));
		tap(picture(game, right));
		assertEquals(MainTest.assetColour("right.png"), colour(mark(game, right).getDrawable()));
		assertTrue(mark(game, right).isShown());
		assertEquals("Lap\n1\n\nPoints\n1", game._marcador.getText());
		assertFalse(picture(game, right % 4 + 1).isEnabled());
		idle(1200);
		assertFalse(mark(game, right).isShown());
		assertTrue(picture(game, right).isEnabled());
		int wrong = listen._buena % 4 + 1;
		tap(picture(game, wrong));
		assertEquals(MainTest.assetColour("wrong.png"), colour(mark(game, wrong).getDrawable()));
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
		startMain();
		List<String> ranking = Collections.nCopies(64, "2");
		java.nio.file.Files.write(java.nio.file.Paths.get(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(), "ranking1.txt"), ranking);
		newProcess();
		listen game = open();
		for (int round = 1; round <= 10; round++) {
			tap(picture(game, round <= 7 ? listen._buena : listen._buena % 4 + 1));
			idle(1200);
		}
		assertTrue(plays(game._mp, "finjuego.mp3"));
		assertTrue(game._portashield.getObject().isShown());
		assertEquals(MainTest.assetColour("4shield.png"), colour(game._shields.getObject().getDrawable()));
		List<String> saved = MainTest.lines("ranking1.txt");
		assertEquals("4", saved.get(32));
		assertEquals(63, Collections.frequency(saved, "2"));
		assertFalse(game.isFinishing());
		idle(3000);
		assertEquals(1, MainTest.shows());
		assertTrue(game.isFinishing());
	}

	@Test
	public void volumeBarSetsTheMusicVolume() throws Exception {
		AudioManager audio = (AudioManager) startMain().getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 3, 0);
		newProcess();
		listen game = open();
		assertEquals((int) (100.0 / max * (max / 3)), game._volumen.getObject().getProgress());
		game._volumen.getObject().setProgress(100);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void playerOpensTheScoresAndReturnCloses() {
		listen game = open();
		assertEquals("User: USER 1", game._player.getText());
		tap(game._player.getObject());
		score scores = follow(game, score.class);
		tap(scores._button1.getObject());
		back(scores, game);
		tap(game._volver.getObject());
		assertTrue(game.isFinishing());
	}
}
