/* Replacement for the runtime's ButtonWrapper: a button. */
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		initialize(new Button(ba.context), ba, eventName);
	}
}
