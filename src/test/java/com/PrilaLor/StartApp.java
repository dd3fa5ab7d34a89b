/*
 * Starts main, prints one indented line for each view that is shown, with its class, resource name
 * and text, and then draws the window's decor view into a bitmap that is written as a PNG file.
 * Native graphics mode makes Robolectric draw real pixels into the canvas.
 */
package com.PrilaLor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (not one of the tests): `mvn test -Dtest=StartApp` starts main on a 1280 x 800
 * landscape screen, prints its visible views and saves a picture of it as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
	@Test
	public void start() throws Exception {
		main activity = startMain();
		View root = activity.getWindow().getDecorView();
		print(root, "");
		// The bitmap takes the decor view's size from layout.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			// PNG is lossless, so the quality value 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/main-screen.png");
	}

	private static void print(View view, String indent) {
		// A view that is not shown is skipped together with all its children.
		if (!view.isShown())
			return;
		// Only ids in the app's own package (0x7f) get a resource name. Framework ids and views
		// without an id print "-".
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "-";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText().toString().replace("\n", " ") + "\"" : "";
		// The 70 characters include the opening space and quote.
		if (text.length() > 70)
			text = text.substring(0, 70) + "...\"";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
