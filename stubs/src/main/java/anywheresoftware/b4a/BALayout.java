/*
 * Replacement for the runtime's BALayout: the root view of each activity and of each panel, holding
 * its views at left/top/width/height (AbsoluteLayout's x, y and size).
 */
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}

	/** A size the code gave the panel wins over the extent of its views (a scroll view's panel). */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null)
			setMeasuredDimension(lp.width >= 0 ? lp.width : getMeasuredWidth(), lp.height >= 0 ? lp.height : getMeasuredHeight());
	}
}
