// Replacement for B4A's GPS library over LocationManager's GPS provider, raising prefix_LocationChanged.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class GPS {
	private String eventName;
	private LocationListener listener;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public boolean IsInitialized() {
		return eventName != null;
	}

	private static LocationManager manager() {
		return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean getGPSEnabled() {
		return manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public Intent getLocationSettingsIntent() {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}

	public void Start(final BA ba, long minimumTime, float minimumDistance) {
		Stop();
		// Only LocationChanged is raised; B4A's GPS also raises UserEnabled when the provider is
		// switched on or off.
		listener = new LocationListener() {
			public void onLocationChanged(Location location) {
				ba.raiseEvent(null, eventName + "_locationchanged", new LocationWrapper(location));
			}
		};
		manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
	}

	public void Stop() {
		if (listener != null)
			manager().removeUpdates(listener);
		listener = null;
	}
}
