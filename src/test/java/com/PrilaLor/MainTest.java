package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class MainTest extends AppTest {
	static List<String> lines(String file) throws Exception {
		return Files.readAllLines(Paths.get(Common.File.getDirDefaultExternal(), file));
	}

	@Test
	public void firstStartShowsThemesAndHelpAndWritesTheFiles() throws Exception {
		main activity = startMain();
		ViewGroup themes = (ViewGroup) activity._temas.getPanel().getObject();
		assertEquals(15, themes.getChildCount());
		assertTrue(activity._texto_ayuda.getText().startsWith("HELP"));
		assertEquals(Arrays.asList("sound:on", "1"), lines("setting.txt"));
		assertEquals(Arrays.asList("USER 1", "USER 2", "USER 3", "USER 4"), lines("usernames.txt"));
		assertEquals("animals.txt", main._theme);
		assertEquals("Animals", activity._nombretema.getText());
	}
}
