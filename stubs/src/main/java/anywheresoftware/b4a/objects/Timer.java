/* Replacement for the runtime's Timer: raises <event>_tick every interval while enabled. */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	private Object run;

	/**
	 * Interval is set only here, unlike the runtime's Timer, whose Interval property can change it
	 * later.
	 */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;
		this.enabled = enabled;
		if (enabled) {
			final Object thisRun = new Object();
			run = thisRun;
			BA.handler.postDelayed(new Runnable() {
				public void run() {
					if (run != thisRun)
						return;
					BA.handler.postDelayed(this, interval);
					ba.raiseEvent(Timer.this, event);
				}
			}, interval);
		} else
			run = null;
	}
}
