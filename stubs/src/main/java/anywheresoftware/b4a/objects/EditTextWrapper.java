/* Replacement for the runtime's EditTextWrapper: a text field, raising <event>_textchanged(old, new). */
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public void setEvents(final BA ba, String eventName) {
		// Connects only click, longclick and textchanged; the runtime's EditText also raises
		// enterpressed and focuschanged.
		super.setEvents(ba, eventName);
		final String event = eventName.toLowerCase(BA.cul) + "_textchanged";
		if (ba.subExists(event))
			getObject().addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(getObject(), event, old, s.toString());
				}
			});
	}
}
