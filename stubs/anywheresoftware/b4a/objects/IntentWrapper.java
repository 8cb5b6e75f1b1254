// Replacement for B4A's Intent object.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW, ACTION_SEND = Intent.ACTION_SEND;
	private Intent intent;

	public void Initialize(String action, String uri) {
		intent = new Intent(action);
		if (uri != null && uri.length() > 0)
			intent.setData(Uri.parse(uri));
	}

	public boolean IsInitialized() {
		return intent != null;
	}

	public Intent getObject() {
		return intent;
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Boolean)
			intent.putExtra(name, (Boolean) value);
		else if (value instanceof Integer)
			intent.putExtra(name, (Integer) value);
		else
			intent.putExtra(name, String.valueOf(value));
	}

	public void SetComponent(String component) {
		intent.setComponent(ComponentName.unflattenFromString(component));
	}

	public void SetType(String type) {
		intent.setDataAndType(intent.getData(), type);
	}

	public void WrapAsIntentChooser(String title) {
		intent = Intent.createChooser(intent, title);
	}
}
