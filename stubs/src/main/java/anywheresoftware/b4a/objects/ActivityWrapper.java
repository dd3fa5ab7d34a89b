/*
 * Replacement for the runtime's ActivityWrapper: an activity module's root view (its BALayout), and
 * LoadLayout, which loads res/layout/<name>.xml onto it.
 */
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends PanelWrapper {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/**
	 * Adds the layout's views, gives each module field _<id> its view and connects that view's events
	 * (<id>_click...), then runs the layout's designer script, designerscripts.LS_<name>.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		ViewGroup root = getObject();
		int first = root.getChildCount();
		int layout = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(layout, root, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < root.getChildCount(); i++)
			bind(root.getChildAt(i), ba, views);
		LayoutBuilder.setScreenSize(getWidth(), getHeight());
		Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), BALayout.deviceScale);
	}

	private static void bind(View view, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws IllegalAccessException {
		if (view.getId() != View.NO_ID) {
			String id = view.getResources().getResourceEntryName(view.getId());
			try {
				Field field = ba.activity.getClass().getField("_" + id);
				if (field.get(ba.activity) instanceof ViewWrapper) {
					ViewWrapper<?> wrapper = (ViewWrapper<?>) field.get(ba.activity);
					wrapper.setObject(view);
					wrapper.setEvents(ba, id);
					views.put(id, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
				}
			} catch (NoSuchFieldException e) {
				// a view that the module does not bind
			}
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba, views);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
