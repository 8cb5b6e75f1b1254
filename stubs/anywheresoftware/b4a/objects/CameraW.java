// Plain stand-in for the camera hardware of B4A's Camera library (not rebuilt): no preview is shown;
// TakePicture raises prefix_PictureTaken(Data() As Byte) with the bytes of a blank JPEG.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;

public class CameraW {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, ViewGroup panel, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void TakePicture() {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		ba.raiseEventLater(null, eventName + "_picturetaken", (Object) jpeg.toByteArray());
	}
}
