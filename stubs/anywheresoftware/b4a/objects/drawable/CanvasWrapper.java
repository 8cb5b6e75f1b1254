// Replacement for B4A's Bitmap object (CanvasWrapper.BitmapWrapper).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void Initialize(String dir, String file) throws java.io.IOException {
			InputStream in = Common.File.OpenInput(dir, file).getObject();
			// Undecodable data leaves the bitmap null here, where B4A's Bitmap throws an error
			// loading the bitmap.
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}

		public void InitializeSample(String dir, String file, int width, int height) throws java.io.IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			InputStream in = Common.File.OpenInput(dir, file).getObject();
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			int sample = 1;
			while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
			in = Common.File.OpenInput(dir, file).getObject();
			bitmap = BitmapFactory.decodeStream(in, null, o);
			in.close();
		}

		public void Initialize3(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			bitmap.compress(format, quality, out);
		}
	}
}
