// Replacement for B4A's ImageView: the picture is the view's background, as B4A draws it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createView(Context context) {
		return new ImageView(context);
	}

	public void setBitmap(Bitmap bitmap) {
		SetBackgroundImage(bitmap);
	}

	public Bitmap getBitmap() {
		return view.getBackground() instanceof BitmapDrawable ? ((BitmapDrawable) view.getBackground()).getBitmap() : null;
	}

	public void setGravity(int gravity) {
		if (view.getBackground() instanceof BitmapDrawable)
			((BitmapDrawable) view.getBackground()).setGravity(gravity);
	}
}
