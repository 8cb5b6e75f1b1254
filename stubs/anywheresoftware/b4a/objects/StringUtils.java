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
		// laid out as the TextView lays out its own text: same line spacing, padding, breaks and fallback fonts' lines
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
				.setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier()).setIncludePad(view.getIncludeFontPadding())
				.setBreakStrategy(view.getBreakStrategy()).setHyphenationFrequency(view.getHyphenationFrequency())
				.setUseLineSpacingFromFallbacks(view.isFallbackLineSpacing()).build().getHeight();
	}
}
