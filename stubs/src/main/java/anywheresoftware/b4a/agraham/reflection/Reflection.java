/* Replacement for the Reflection library: the touch listener that draggableview sets on its panel. */
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** Raises sub(view tag, action, x, y, motion event) on each touch; its answer says if the touch is used. */
	public void SetOnTouchListener(final BA ba, final String sub) {
		((View) Target).setOnTouchListener((view, event) -> Boolean.TRUE.equals(
				ba.raiseEvent(view, sub, view.getTag(), event.getAction(), event.getX(), event.getY(), event)));
	}
}
