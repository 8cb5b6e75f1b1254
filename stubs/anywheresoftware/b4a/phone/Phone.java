// Replacement for B4A's Phone library member that main calls: reads a secure setting of the device.
package anywheresoftware.b4a.phone;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	public String GetSettings(String setting) {
		String value = Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
		return value == null ? "" : value;
	}
}
