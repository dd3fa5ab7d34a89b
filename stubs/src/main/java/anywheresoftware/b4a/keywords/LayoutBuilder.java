/*
 * Replacement for the runtime's LayoutBuilder: what the designer scripts (designerscripts.LS_*) call
 * on the views of a layout just loaded.
 */
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	/** The screen the layouts in res/layout are drawn for: 1280 x 800 at scale 1. */
	static final int DESIGN_WIDTH = 1280, DESIGN_HEIGHT = 800;
	static int screenWidth = DESIGN_WIDTH, screenHeight = DESIGN_HEIGHT;
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales each view's position, size and text by 1 + rate * (screen / design - 1), where screen /
	 * design compares the sums of width and height: 1 on the design screen, so nothing moves there.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((screenWidth + screenHeight) / (double) (DESIGN_WIDTH + DESIGN_HEIGHT) - 1);
		if (scale == 1)
			return;
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView text = (TextView) vw.getObject();
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (text.getTextSize() * scale));
			}
		}
	}
}
