// Replacement for B4A's StringUtils members that this app calls.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
	public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
		return URLEncoder.encode(text, charset);
	}

	public int MeasureMultilineTextHeight(TextView view, String text) {
		int width = Math.max(1, view.getLayoutParams() != null ? view.getLayoutParams().width : view.getWidth());
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build().getHeight();
	}
}
