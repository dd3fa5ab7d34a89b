/*
 * Replacement for the runtime's Msgbox: a modal dialog. The caller waits in a nested loop over the
 * main thread's message queue until the dialog is answered, as a modal dialog on a phone does.
 */
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;
	private static Integer answer;

	/**
	 * Shows the dialog with a button for each non-empty text and returns the button that closed it:
	 * DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE, or BUTTON_NEUTRAL for cancel.
	 */
	public static int showModal(Context context, CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon) {
		DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer = which;
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setTitle(title);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(context.getResources(), icon));
		if (positive.length() > 0)
			builder.setPositiveButton(positive, onClick);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, onClick);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, onClick);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				answer = DialogInterface.BUTTON_NEUTRAL;
			}
		});
		AlertDialog dialog = builder.create();
		answer = null;
		visible = dialog;
		dialog.show();
		while (answer == null && runNextMessage()) {
		}
		visible = null;
		dialog.dismiss();
		return answer == null ? DialogInterface.BUTTON_NEUTRAL : answer;
	}

	/** Waits for the main thread's next message and handles it; false when the queue is quitting. */
	public static boolean runNextMessage() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message message = (Message) next.invoke(Looper.myQueue());
			if (message == null)
				return false;
			message.getTarget().dispatchMessage(message);
			return true;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Closes a dialog left open, as when its activity pauses. */
	public static void dismiss(boolean force) {
		if (visible != null) {
			isDismissing = true;
			visible.cancel();
		}
	}
}
