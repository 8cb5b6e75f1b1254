// Replacement for B4A's Location object.
package anywheresoftware.b4a.gps;

import android.location.Location;

public class LocationWrapper {
	private final Location location;

	public LocationWrapper(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}
}
