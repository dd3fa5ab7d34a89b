/*
 * Plays the puzzle game from main by sending real touch sequences to the activity: three word
 * cards are dragged onto three picture slots whose left edges are COLUMNS and whose drop target
 * sits at top 190. puzzle._fic1_orden to _fic3_orden give the slot each card belongs to; a card
 * dropped on a free slot settles there at top 300, and one dropped elsewhere or on a taken slot
 * goes back to its start at top 490. Once all three are placed, each card is marked R I G H T in
 * green or W R O N G in red, the lap and points text updates and the next button appears.
 */
package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import org.junit.Test;


public class PuzzleTest extends AppTest {
	static final int[] COLUMNS = {210, 550, 890};

	puzzle open() {
		main home = startMain();
		tap(home._btn_dragndrog.getObject());
		return follow(home, puzzle.class);
	}

	static Button card(puzzle game, int n) {
		return new Button[] {game._ficha1.getObject(), game._ficha2.getObject(), game._ficha3.getObject()}[n - 1];
	}

	static int rightSlot(int n) {
		return new int[] {puzzle._fic1_orden, puzzle._fic2_orden, puzzle._fic3_orden}[n - 1];
	}

	static void touch(puzzle game, long down, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
		idle(20);
	}

	/** Drags the card with a finger from its middle by dx, dy: down, four moves, up. */
	static void drag(puzzle game, int n, int dx, int dy) {
		Button card = card(game, n);
		int[] at = new int[2];
		card.getLocationInWindow(at);
		float x = at[0] + card.getWidth() / 2f, y = at[1] + card.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		touch(game, down, MotionEvent.ACTION_DOWN, x, y);
		for (int step = 1; step <= 4; step++)
			touch(game, down, MotionEvent.ACTION_MOVE, x + dx * step / 4f, y + dy * step / 4f);
		touch(game, down, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	/** Drags card n onto picture slot k, as a person does. */
	static void place(puzzle game, int n, int slot) {
		// dx and dy come from the card's current left and top, so the card ends with its left edge
		// at the slot's column and its top at 190.
		drag(game, n, COLUMNS[slot - 1] - card(game, n).getLeft(), 190 - card(game, n).getTop());
	}

	static void placeAllRight(puzzle game) {
		for (int n = 1; n <= 3; n++)
			place(game, n, rightSlot(n));
	}

	@Test
	public void aLapMarksTheCardsDroppedOnThePictures() throws Exception {
		puzzle game = open();
		String word = card(game, 1).getText().toString().trim();
		// A short drag that reaches no slot plays the card's word and sends it back to its start
		// at 210, 490.
		drag(game, 1, 0, -100);
		assertTrue(plays(game._mp, word + ".mp3"));
		assertEquals(210, card(game, 1).getLeft());
		assertEquals(490, card(game, 1).getTop());
		// right, other and third are the three different slots: right = 3 gives other = 1 and
		// third = 6 - 3 - 1 = 2.
		int right = rightSlot(1), other = right % 3 + 1, third = 6 - right - other;
		place(game, 1, right);
		assertEquals(COLUMNS[right - 1], card(game, 1).getLeft());
		assertEquals(300, card(game, 1).getTop());
		assertFalse(game._seguir.getObject().isShown());
		place(game, 2, right);
		assertEquals(COLUMNS[1], card(game, 2).getLeft());
		assertEquals(490, card(game, 2).getTop());
		// Either branch puts cards 2 and 3 in each other's slots, so both end up wrong while card
		// 1 is right.
		place(game, rightSlot(2) == other ? 3 : 2, other);
		place(game, rightSlot(2) == other ? 2 : 3, third);
		assertEquals(word + "\nR I G H T\n", card(game, 1).getText().toString());
		assertEquals(0xFF00FF00, card(game, 1).getCurrentTextColor());
		assertTrue(card(game, 2).getText().toString().contains("W R O N G"));
		assertEquals(0xFFFF0000, card(game, 3).getCurrentTextColor());
		assertEquals("   Lap:   1\n Points: 1", game._edittext1.getText());
		assertTrue(game._seguir.getObject().isShown());
		// A card placed on a slot stays there when dragged again.
		drag(game, 1, 0, 200);
		assertEquals(300, card(game, 1).getTop());
	}

	@Test
	public void nextDealsANewLap() {
		puzzle game = open();
		placeAllRight(game);
		tap(game._seguir.getObject());
		// Three right cards give 3 points; the new lap puts the cards back in the columns in white
		// and hides the next button.
		assertEquals("   Lap:   2\n Points: 3", game._edittext1.getText());
		for (int n = 1; n <= 3; n++) {
			assertEquals(COLUMNS[n - 1], card(game, n).getLeft());
			assertEquals(0xFFFFFFFF, card(game, n).getCurrentTextColor());
		}
		assertFalse(game._seguir.getObject().isShown());
		place(game, 1, rightSlot(1));
		assertEquals(300, card(game, 1).getTop());
	}

	@Test
	public void tenLapsGiveShieldsSavedInANewRankingFile() throws Exception {
		puzzle game = open();
		for (int lap = 1; lap <= 10; lap++) {
			placeAllRight(game);
			if (lap < 10)
				tap(game._seguir.getObject());
		}
		assertTrue(plays(game._mp, "finjuego.mp3"));
		// Ten laps with every card right give 30 points and 100 %, and shield 5 is saved on the
		// first line of a new ranking file whose other 63 lines are "0".
		assertEquals(" Lap:   10\n Points: 30\n100 %", game._edittext1.getText());
		assertGameEnds(game, game._shields, 5, 0, "0");
	}

	@Test
	public void volumePlayerAndReturn() {
		puzzle game = open();
		game._volumen.getObject().setProgress(100);
		// Progress 100 sets the music volume to the maximum, 15 here.
		assertEquals(15, musicVolume());
		assertPlayerAndReturn(game, game._player, game._btn_return);
	}
}
