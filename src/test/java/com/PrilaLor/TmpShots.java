package com.PrilaLor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShots extends AppTest {
	static void shot(Activity a, String name) throws Exception {
		View root = a.getWindow().getDecorView();
		Bitmap p = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(p));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) { p.compress(Bitmap.CompressFormat.PNG, 100, out); }
	}
	@Test
	public void shots() throws Exception {
		main m = startMain();
		tap(m._btn_flashcards.getObject()); shot(follow(m, cards.class), "cards"); controllers.get(m).resume(); idle(10);
		tap(m._btn_listen.getObject()); shot(follow(m, listen.class), "listen"); controllers.get(m).resume(); idle(10);
		tap(m._btn_dragndrog.getObject()); shot(follow(m, puzzle.class), "puzzle"); controllers.get(m).resume(); idle(10);
		tap(m._btn_write.getObject()); shot(follow(m, write.class), "write"); controllers.get(m).resume(); idle(10);
		tap(m._btn_speak.getObject()); shot(follow(m, speak.class), "speak"); controllers.get(m).resume(); idle(10);
		tap(m._scores.getObject()); score s = follow(m, score.class); shot(s, "score");
		s._user2.getObject().performLongClick(); idle(10); shot(s, "score2");
	}
}
