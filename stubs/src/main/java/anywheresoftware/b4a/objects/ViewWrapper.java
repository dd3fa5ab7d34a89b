/*
 * Replacement for the runtime's ViewWrapper: the members the modules call on any view, acting on the
 * real Android view. Views sit in a BALayout (AbsoluteLayout) at left/top/width/height.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Connects the view's events to the subs named after eventName, where the module has them. */
	public void setEvents(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		final View view = getObject();
		if (ba.subExists(event + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(view, event + "_click"));
		if (ba.subExists(event + "_longclick"))
			view.setOnLongClickListener(v -> {
				ba.raiseEvent(view, event + "_longclick");
				return true;
			});
	}

	protected void initialize(T view, BA ba, String eventName) {
		setObject(view);
		view.setId(++lastId);
		setEvents(ba, eventName);
	}

	private AbsoluteLayout.LayoutParams position() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	private ViewGroup.LayoutParams size() {
		return getObject().getLayoutParams();
	}

	public void setLeft(int left) {
		position().x = left;
		getObject().requestLayout();
	}

	public int getLeft() {
		return position().x;
	}

	public void setTop(int top) {
		position().y = top;
		getObject().requestLayout();
	}

	public int getTop() {
		return position().y;
	}

	public void setWidth(int width) {
		size().width = width;
		getObject().requestLayout();
	}

	public int getWidth() {
		return size().width;
	}

	public void setHeight(int height) {
		size().height = height;
		getObject().requestLayout();
	}

	public int getHeight() {
		return size().height;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	/**
	 * Tag is write-only in this stub; the runtime's View also reads it back.
	 */
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
