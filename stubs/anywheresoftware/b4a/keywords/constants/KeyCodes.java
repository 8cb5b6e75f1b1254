// Replacement for B4A's KeyCodes constants that this app reads.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
