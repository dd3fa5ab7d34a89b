/*
 * Reads every theme's asset text file. The first line gives the card count, and then each card
 * takes three lines: a word followed by two asset file names. Each asset is opened and closed to
 * prove it exists, and no line may follow the last card.
 */
package com.PrilaLor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;

public class ThemeFilesTest extends AppTest {
	static final String[] THEMES = {"animals", "body", "clothes", "colours", "family", "food", "home", "numbers",
			"places", "school", "sport", "time", "toys", "transport", "around"};

	@Test
	public void eachThemeHoldsTenCardsWhoseArtAndVoiceAreThere() throws Exception {
		startMain();
		for (String theme : THEMES) {
			File.TextReaderWrapper reader = new File.TextReaderWrapper();
			reader.Initialize(Common.File.OpenInput(Common.File.getDirAssets(), theme + ".txt").getObject());
			// The count goes through Double so that a count written as "10.0" is also read.
			int cards = (int) Double.parseDouble(reader.ReadLine());
			assertTrue(theme, cards >= 10);
			for (int i = 0; i < cards; i++) {
				String word = reader.ReadLine();
				assertTrue(word, word.equals(word.toLowerCase()) && !word.contains(" "));
				// No more than ten distinct letters, because WriteTest requires the word's letters
				// to fit among the ten distinct keys of the write game.
				assertTrue(word, word.chars().distinct().count() <= 10);
				Common.File.OpenInput(Common.File.getDirAssets(), reader.ReadLine()).getObject().close();
				Common.File.OpenInput(Common.File.getDirAssets(), reader.ReadLine()).getObject().close();
			}
			assertNull(theme, reader.ReadLine());
			reader.Close();
		}
	}
}
