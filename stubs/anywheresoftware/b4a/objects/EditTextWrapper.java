// Replacement for B4A's EditText, raising name_TextChanged(old, new).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * Only name_TextChanged is raised here, whereas B4A's EditText also raises EnterPressed and
 * FocusChanged.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) {
		return new EditText(context);
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_textchanged")) {
			view.addTextChangedListener(new TextWatcher() {
				String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(view, eventName + "_textchanged", old, s.toString());
				}
			});
		}
	}

	public void setHint(String hint) {
		view.setHint(hint);
	}
}
