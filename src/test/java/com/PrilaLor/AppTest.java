package com.PrilaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.time.Duration;
import java.util.HashMap;

/** Runs the app from main as a person would, on the 1280 x 800 screen it is laid out for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	/**
	 * Every module whose statics must be put back before each test.
	 */
	static final Class<?>[] MODULES = {main.class, puzzle.class, listen.class, speak.class, cards.class, write.class, score.class};
	final HashMap<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

	/** Each test is one process: the modules' static state starts as a new process has it. */
	@Before
	public void newProcess() throws Exception {
		// Screens from the test before are closed first, so none of them touches the statics after
		// the reset.
		for (ActivityController<? extends Activity> controller : controllers.values())
			controller.pause().stop().destroy();
		controllers.clear();
		for (Class<?> module : MODULES) {
			set(module, "isFirst", true);
			set(module, "afterFirstLayout", false);
			set(module, "mostCurrent", null);
			set(module, "processBA", null);
			set(module, "previousOne", null);
		}
		set(main.class, "processGlobalsRun", false);
		// An asset's descriptor is named by its offset in the assets, so plays() can tell sounds
		// apart by "asset@" and the offset.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		// Every sound lasts 600000 ms and prepares at once, so it is still playing when a test
		// checks it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	private static void set(Class<?> cls, String name, Object value) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	<T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		// 50 ms lets the 5 ms layout poll and the create and resume events run.
		idle(50);
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	main startMain() {
		return start(main.class, null);
	}

	/** A file that the app kept from an earlier run. */
	static void given(String file, List<String> lines) throws Exception {
		Files.write(RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath().resolve(file), lines);
	}

	/** A file that the app keeps, line by line. */
	static List<String> lines(String file) throws Exception {
		return Files.readAllLines(Paths.get(Common.File.getDirDefaultExternal(), file));
	}

	static String asset(String file) throws Exception {
		return Common.File.ReadString(Common.File.getDirAssets(), file);
	}

	static int assetColour(String file) throws Exception {
		return colour(Common.LoadBitmap(Common.File.getDirAssets(), file).getObject());
	}

	/** The phone's music volume. */
	static int musicVolume() {
		return ((android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE))
				.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
	}

	/** How many times the ad stand-in was asked to show an interstitial. */
	static long shows() {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("interstitial: Show")).count();
	}

	/**
	 * The end of a game: the shield for its points on show and their count saved at that line of the
	 * user's ranking file, the other 63 lines as they were; 3 s later the ad and the screen closes.
	 */
	void assertGameEnds(Activity game, ImageViewWrapper shields, int count, int line, String others) throws Exception {
		assertTrue(shields.getObject().isShown());
		assertEquals(assetColour(count + "shield.png"), colour(shields.getObject().getDrawable()));
		List<String> saved = lines("ranking1.txt");
		assertEquals(String.valueOf(count), saved.get(line));
		// 63 unchanged lines plus the saved one means the ranking file has 64 lines.
		assertEquals(63, Collections.frequency(saved, others));
		assertFalse(game.isFinishing());
		idle(3000);
		assertEquals(1, shows());
		assertTrue(game.isFinishing());
	}

	/** The user label names the chosen user and opens the scores; the return button closes the game. */
	void assertPlayerAndReturn(Activity game, LabelWrapper player, ButtonWrapper close) {
		assertEquals("User: USER 1", player.getText());
		tap(player.getObject());
		score scores = follow(game, score.class);
		tap(scores._button1.getObject());
		back(scores, game);
		tap(close.getObject());
		assertTrue(game.isFinishing());
	}

	/** Whether the player plays that sound of the assets (a sound is told by where it sits in them). */
	static boolean plays(MediaPlayerWrapper player, String asset) throws java.io.IOException {
		long offset;
		try (android.content.res.AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(asset)) {
			offset = fd.getStartOffset();
		}
		// Passes only while the player is playing and was loaded from that asset's offset.
		return player.getObject().isPlaying() && DataSource.toDataSource("asset@" + offset).equals(shadowOf(player.getObject()).getDataSource());
	}

	/** Card n (from 1) of the chosen theme's file: its word, image and voice. */
	static String[] card(int n) throws Exception {
		String[] lines = asset(main._theme).split("\n");
		// Index 0 holds the count. Card n is at indices 3n-2 to 3n, so card 2 is at 4, 5 and 6.
		return new String[] {lines[3 * n - 2], lines[3 * n - 1], lines[3 * n]};
	}

	/** The colour in the middle of a placeholder picture, which tells it apart from the others. */
	static int colour(android.graphics.Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	static int colour(android.graphics.drawable.Drawable drawable) {
		return colour(((android.graphics.drawable.BitmapDrawable) drawable).getBitmap());
	}

	/** Taps a view that a person can see and use. */
	static void tap(View view) {
		assertTrue("shown", view.isShown());
		assertTrue("enabled", view.isEnabled());
		view.performClick();
		// 10 ms lets events posted by the click run before the test checks.
		idle(10);
	}

	/** The screen that from started is opened over it, which pauses. */
	<T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// The screen underneath is paused before the new one starts, as Android does.
		controllers.get(from).pause();
		return start(cls, intent);
	}

	/** Leaves a finished screen and comes back to the one under it. */
	void back(Activity finished, Activity under) {
		assertTrue("finished", finished.isFinishing());
		// Removed from the map, so newProcess does not close it a second time.
		controllers.remove(finished).pause().stop().destroy();
		controllers.get(under).resume();
		idle(10);
	}
}
