/*
 * Tests for the score screen, reached from main's scores button. Each test writes any ranking
 * files it needs, opens the screen, and checks the shield table in _escudos, the four user
 * buttons, renaming by long tap, deleting behind a question, and leaving. The field home is set by
 * open() and is used again when a test goes back to main, so open() must run first. someShields()
 * gives one known 64-line pattern that is used both to write a ranking file and to check the
 * table.
 */
package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScoreTest extends AppTest {
	main home;

	score open() {
		home = startMain();
		tap(home._scores.getObject());
		return follow(home, score.class);
	}

	/** Shields 0-5 spread over the 64 lines, line i holding i % 6. */
	static List<String> someShields() {
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < 64; i++)
			lines.add(String.valueOf(i % 6));
		return lines;
	}

	static void assertTable(score screen, List<String> lines) throws Exception {
		for (int game = 1; game <= 4; game++)
			for (int theme = 1; theme <= 15; theme++)
				assertEquals(assetColour("s" + lines.get((game - 1) * 16 + theme - 1) + "shield.png"),
						colour(screen._escudos[game][theme].getObject().getDrawable()));
	}

	@Test
	public void tableShowsTheChosenUsersShields() throws Exception {
		given("ranking1.txt", someShields());
		score screen = open();
		assertTable(screen, someShields());
		assertTrue(screen._escudos[1][1].getObject().isShown());
		// Column 16 is outside the 15 themes, and it must stay hidden.
		assertFalse(screen._escudos[1][16].getObject().isShown());
	}

	@Test
	public void choosingAUserSwitchesTheTableAndTheGames() throws Exception {
		given("ranking2.txt", someShields());
		score screen = open();
		// Only ranking2.txt holds shields, so the table shown before any user is chosen must be
		// all zeros.
		assertTable(screen, Collections.nCopies(64, "0"));
		assertEquals(Arrays.asList("USER 1", "USER 2", "USER 3", "USER 4"), Arrays.asList(screen._user1.getText(),
				screen._user2.getText(), screen._user3.getText(), screen._user4.getText()));
		tap(screen._user2.getObject());
		// The chosen user's button turns blue, and the others go gray.
		assertEquals(Common.Colors.Blue, ((android.graphics.drawable.ColorDrawable) screen._user2.getObject().getBackground()).getColor());
		assertEquals(Common.Colors.Gray, ((android.graphics.drawable.ColorDrawable) screen._user1.getObject().getBackground()).getColor());
		assertTable(screen, someShields());
		tap(screen._button1.getObject());
		back(screen, home);
		tap(home._btn_listen.getObject());
		listen game = follow(home, listen.class);
		assertEquals("User: USER 2", game._player.getText());
		// The chosen ranking file stays in main's static field after score closes, and the listen
		// game reads the chosen user from there.
		assertEquals("ranking2.txt", main._usuario_txt);
	}

	@Test
	public void longTapRenamesTheUser() throws Exception {
		score screen = open();
		screen._user3.getObject().performLongClick();
		idle(10);
		assertTrue(screen._username.getObject().isShown());
		assertEquals("EDITING USER 3", screen._titulopanel.getText());
		// The edit field starts with the current name, and the other user buttons are disabled
		// while the panel is open.
		assertEquals("USER 3", screen._nombre.getText());
		assertFalse(screen._user1.getObject().isEnabled());
		screen._nombre.getObject().setText("Ana");
		assertEquals("Ana", screen._user3.getText());
		// Each change of the text renames the button at once and rewrites usernames.txt.
		assertEquals(Arrays.asList("USER 1", "USER 2", "Ana", "USER 4"), lines("usernames.txt"));
		screen._nombre.getObject().setText("A name much longer than twenty");
		// Names are cut to their first 20 characters: the 30-character text becomes "A name much
		// longer t".
		assertEquals("A name much longer t", screen._user3.getText());
		tap(screen._closepanel.getObject());
		assertFalse(screen._username.getObject().isShown());
		assertTrue(screen._user1.getObject().isEnabled());
		tap(screen._button1.getObject());
		back(screen, home);
		tap(home._btn_write.getObject());
		// The shortened name is the one the write game shows as its player.
		assertEquals("User: A name much longer t", follow(home, write.class)._player.getText());
	}

	/** Taps delete and answers the question with that button. */
	static String delete(score screen, int button) {
		String[] question = new String[1];
		// The answer is posted before the tap because the dialog waits for a reply while the tap
		// runs. The posted code runs during that wait: it reads the question and clicks the given
		// button. The one-slot array lets the lambda hand the text back.
		BA.handler.post(() -> {
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			question[0] = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
			dialog.getButton(button).performClick();
		});
		tap(screen._borraranking.getObject());
		return question[0];
	}

	@Test
	public void deletingShieldsAsksFirst() throws Exception {
		given("ranking1.txt", someShields());
		score screen = open();
		screen._user1.getObject().performLongClick();
		idle(10);
		// The neutral button is the cancel answer, and it must leave ranking1.txt unchanged.
		assertEquals("Are you sure?", delete(screen, DialogInterface.BUTTON_NEUTRAL));
		assertEquals(someShields(), lines("ranking1.txt"));
		delete(screen, DialogInterface.BUTTON_POSITIVE);
		// The positive answer resets all 64 lines to "0", and the table shows the reset.
		assertEquals(Collections.nCopies(64, "0"), lines("ranking1.txt"));
		assertTable(screen, Collections.nCopies(64, "0"));
	}

	@Test
	public void backShowsTheAdAndLeavingCloses() {
		score screen = open();
		tap(screen._button1.getObject());
		assertTrue(screen.isFinishing());
		// Leaving through button1 finishes the screen and counts exactly one ad shown.
		assertEquals(1, shows());
		back(screen, home);
		tap(home._scores.getObject());
		screen = follow(home, score.class);
		// Pausing the screen also finishes it, so score does not stay in the back stack.
		controllers.get(screen).pause();
		assertTrue(screen.isFinishing());
	}
}
