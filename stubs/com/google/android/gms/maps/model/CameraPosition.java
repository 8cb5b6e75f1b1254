// Stand-in for Google Maps' CameraPosition: the map's target.
package com.google.android.gms.maps.model;

public class CameraPosition {
	public final LatLng target;

	/**
	 * Only the target is kept; Google Maps' CameraPosition also holds zoom, tilt and bearing.
	 */
	public CameraPosition(LatLng target) {
		this.target = target;
	}
}
