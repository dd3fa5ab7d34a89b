/* Replacement for the runtime's SeekBarWrapper: a seek bar (0-100), raising <event>_valuechanged(value, userChanged). */
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	public void setEvents(final BA ba, String eventName) {
		super.setEvents(ba, eventName);
		final String event = eventName.toLowerCase(BA.cul) + "_valuechanged";
		if (ba.subExists(event))
			getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					ba.raiseEvent(seekBar, event, progress, fromUser);
				}

				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
	}

	/**
	 * Values run 0 to 100, SeekBar's default, since this stub lacks the runtime's Max property.
	 */
	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
