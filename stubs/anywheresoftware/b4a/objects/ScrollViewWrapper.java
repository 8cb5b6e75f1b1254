// Replacement for B4A's ScrollView: a vertical ScrollView holding one panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

/**
 * The inner panel starts 0 high here, whereas B4A's ScrollView takes that height in Initialize.
 * ScrollChanged is not raised.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private PanelWrapper panel;

	@Override
	protected ScrollView createView(Context context) {
		ScrollView sv = new ScrollView(context);
		panel = new PanelWrapper();
		panel.setObject(new BALayout(context));
		sv.addView(panel.getObject(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		return sv;
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void setScrollPosition(int y) {
		view.scrollTo(0, y);
	}
}
