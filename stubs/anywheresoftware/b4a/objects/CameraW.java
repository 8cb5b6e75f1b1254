// Plain stand-in for the camera hardware of B4A's Camera library (not rebuilt), written from this app's callers:
// no preview is shown. Initialize opens the device's one camera and raises prefix_Ready(Success As Boolean) (false
// while another wrapper holds it, i.e. has not called Release); StartPreview starts the preview once it is open;
// TakePicture fails unless the preview is started, else it raises prefix_PictureTaken(Data() As Byte) with the
// bytes of a one-colour JPEG and the preview stops, as a camera's does; Release frees the camera.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;

public class CameraW {
	/** The wrapper holding the camera, and the device (app context) it is held on: a test's new app is a new device. */
	private static CameraW holder;
	private static Object heldOn;
	private BA ba;
	private String eventName;
	private boolean previewing;

	public void Initialize(BA ba, ViewGroup panel, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		boolean free = holder == null || heldOn != BA.applicationContext;
		if (free) {
			holder = this;
			heldOn = BA.applicationContext;
		}
		ba.raiseEventLater(null, this.eventName + "_ready", free);
	}

	public void StartPreview() {
		previewing = holder == this;
	}

	public void TakePicture() {
		if (!previewing || holder != this)
			throw new RuntimeException("takePicture failed: the preview is not started");
		previewing = false;
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xFF90CAF9);
		picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		ba.raiseEventLater(null, eventName + "_picturetaken", (Object) jpeg.toByteArray());
	}

	public void Release() {
		previewing = false;
		if (holder == this)
			holder = null;
	}
}
