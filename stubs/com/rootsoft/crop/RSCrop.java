// Plain stand-in for the RSCrop image cropper (not rebuilt): it lets the user pick a picture and hands it
// back uncropped at File.DirRootExternal/<file name asked for>, raising prefix_Cropped(success, path or message).
package com.rootsoft.crop;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.io.OutputStream;

public class RSCrop {
	private BA ba;
	private String eventName, file;

	public void Initialize(BA ba, String eventName, String file) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.file = file;
	}

	public void cropImage2(boolean scale, boolean circle, boolean aspect, boolean returnData) {
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		ba.startActivityForResult(pick, new BA.ActivityResult() {
			public void onResult(int resultCode, Intent data) {
				if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
					ba.raiseEventLater(null, eventName + "_cropped", false, "Cancelled");
					return;
				}
				String dir = Common.File.getDirRootExternal();
				try {
					InputStream in = BA.applicationContext.getContentResolver().openInputStream(data.getData());
					OutputStream out = Common.File.OpenOutput(dir, file, false).getObject();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;)
						out.write(buf, 0, n);
					in.close();
					out.close();
					ba.raiseEventLater(null, eventName + "_cropped", true, new java.io.File(dir, file).getPath());
				} catch (Exception e) {
					ba.raiseEventLater(null, eventName + "_cropped", false, String.valueOf(e));
				}
			}
		});
	}
}
