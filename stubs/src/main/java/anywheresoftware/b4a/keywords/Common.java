/* Replacement for the runtime's Common: the keywords that the modules call. */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static final Random random = new Random();

	public static class Colors {
		public static final int Transparent = 0, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00,
				Blue = 0xFF0000FF, Gray = 0xFF888888;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	/** What Msgbox2 answers: POSITIVE (-1), NEGATIVE (-2) or CANCEL (-3), as Android numbers its buttons. */
	public static class DialogResponse {
		/**
		 * Only POSITIVE is defined in this stub; B4A's DialogResponse also has NEGATIVE and
		 * CANCEL.
		 */
		public static final int POSITIVE = -1;
	}

	public static class LayoutValues {
		/**
		 * This stub's LayoutValues has only Scale, and GetDeviceLayoutValues fills only that; in
		 * B4A it also has Width and Height.
		 */
		public float Scale;
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random whole number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance(BA.cul);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		return format.format(number);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BALayout.deviceScale);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues values = new LayoutValues();
		values.Scale = ba.context.getResources().getDisplayMetrics().density;
		return values;
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
		AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return bitmap;
	}

	/** Starts an activity module given by its name, or the activity that an Intent names. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else
			intent = new Intent(BA.applicationContext, Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)));
		Activity current = ba.currentActivity();
		if (current != null)
			current.startActivity(intent);
		else
			BA.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Runs a sub of another module (its class) or of a class instance. */
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub))
				return m.invoke(component instanceof Class ? null : component);
		}
		throw new RuntimeException("Sub " + sub + " was not found.");
	}

	public static int Msgbox2(Object message, Object title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return anywheresoftware.b4a.Msgbox.showModal(ba.context, BA.ObjectToCharSequence(message), BA.ObjectToCharSequence(title), positive, cancel, negative, icon);
	}

	/** Handles the messages already due on the main thread, then returns. */
	public static void DoEvents() throws ReflectiveOperationException {
		java.lang.reflect.Field head = MessageQueue.class.getDeclaredField("mMessages");
		head.setAccessible(true);
		while (true) {
			Message first = (Message) head.get(Looper.myQueue());
			if (first == null || first.getTarget() == null || first.getWhen() > SystemClock.uptimeMillis())
				return;
			anywheresoftware.b4a.Msgbox.runNextMessage();
		}
	}
}
