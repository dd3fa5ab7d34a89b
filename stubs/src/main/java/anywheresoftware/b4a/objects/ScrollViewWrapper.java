/* Replacement for the runtime's ScrollViewWrapper: a vertical scroll view with its inner panel. */
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}

	/**
	 * A ScrollView clamps a position to its panel's laid-out height, so a position set before the next
	 * layout pass is set again once that pass is done (a posted message runs after it).
	 */
	public void setScrollPosition(final int position) {
		final ScrollView view = getObject();
		view.scrollTo(0, position);
		view.post(() -> view.scrollTo(0, position));
	}
}
