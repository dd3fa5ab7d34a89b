/*
 * Opens the flashcard screen from main's flashcards button and checks the card on show against the
 * chosen theme's file: the image by its centre colour, the word by the label text and the voice by
 * the asset that is playing. Tests cover the first card, next and previous stopping at both ends,
 * replaying the voice and the return button.
 */
package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardsTest extends AppTest {
	cards open() {
		main home = startMain();
		tap(home._btn_flashcards.getObject());
		return follow(home, cards.class);
	}

	static void assertShows(cards screen, int n) throws Exception {
		String[] card = card(n);
		assertEquals(assetColour(card[1]), colour(screen._visor.getObject().getDrawable()));
		assertEquals(card[0], screen._palabra.getText());
		assertTrue(plays(screen._mp, card[2]));
	}

	@Test
	public void showsTheThemesCardsFromTheFirst() throws Exception {
		assertShows(open(), 1);
	}

	@Test
	public void nextAndPreviousStopAtTheEnds() throws Exception {
		cards screen = open();
		tap(screen._btn_prev.getObject());
		assertShows(screen, 1);
		tap(screen._btn_next.getObject());
		assertShows(screen, 2);
		tap(screen._btn_prev.getObject());
		assertShows(screen, 1);
		// The theme file's first line is the card count; starting on card 1, last taps of next
		// make one tap more than needed, which checks that next stops on the last card.
		int last = Integer.parseInt(asset(main._theme).split("\n")[0]);
		for (int n = 2; n <= last + 1; n++)
			tap(screen._btn_next.getObject());
		assertShows(screen, last);
	}

	@Test
	public void voiceButtonAndReturn() throws Exception {
		cards screen = open();
		// Pausing the player first means plays() can pass only if the voice button started it
		// again.
		screen._mp.getObject().pause();
		tap(screen._btn_voz.getObject());
		assertShows(screen, 1);
		tap(screen._btn_return.getObject());
		assertTrue(screen.isFinishing());
	}
}
