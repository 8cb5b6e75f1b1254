// Plain stand-in for MESShareLibrary: fires Android's share chooser for a file.
package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class MESShareLibrary {
	public void sharebinary(BA ba, String uri, String mimeType, String title, String subject, String text) {
		Intent send = new Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		ba.context.startActivity(Intent.createChooser(send, title));
	}
}
