// Stand-in for Google Maps' LatLng, printed as "lat/lng: (lat,lng)" as the app's code expects.
package com.google.android.gms.maps.model;

public class LatLng {
	public final double latitude, longitude;

	/**
	 * Values are stored as given, unlike Google Maps' LatLng, which clamps latitude to -90..90 and
	 * wraps longitude into -180..180.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "lat/lng: (" + latitude + "," + longitude + ")";
	}
}
