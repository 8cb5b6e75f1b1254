// Replacement for B4A's ViewWrapper: holds an Android view, its events (name_click) and its absolute position.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Only name_Click is wired here, whereas B4A's views also raise name_LongClick.
 */
public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;
	protected BA ba;
	protected String eventName;

	/** Creates the view of this wrapper's type (each wrapper overrides it). */
	protected T createView(Context context) {
		throw new UnsupportedOperationException();
	}

	public void Initialize(final BA ba, String eventName) {
		view = createView(ba.context);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	protected void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		}
	}

	public T getObject() {
		return view;
	}

	public void setObject(T view) {
		this.view = view;
	}

	public boolean IsInitialized() {
		return view != null;
	}

	public void RemoveView() {
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
	}

	public void BringToFront() {
		view.bringToFront();
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
		if (lp == null)
			view.setLayoutParams(p);
		return p;
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		view.requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		view.requestLayout();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null && lp.width >= 0)
			return lp.width;
		if (view.getParent() instanceof View && !(view.getParent() instanceof BALayout))
			return ((View) view.getParent()).getLayoutParams().width;
		return view.getWidth();
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = view.getLayoutParams() == null ? params() : view.getLayoutParams();
		lp.width = width;
		view.requestLayout();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : view.getHeight();
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams() == null ? params() : view.getLayoutParams();
		lp.height = height;
		view.requestLayout();
	}

	public boolean getVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		view.setBackground(drawable);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}
}
