// Replacement for B4A's WebView (JavaScript enabled, as B4A's default).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView createView(Context context) {
		// No WebViewClient is set, so unlike B4A's WebView no PageFinished or OverrideUrl events
		// are raised, and Android hands clicked links to another app.
		WebView wv = new WebView(context);
		wv.getSettings().setJavaScriptEnabled(true);
		return wv;
	}

	public void LoadUrl(String url) {
		view.loadUrl(url);
	}
}
