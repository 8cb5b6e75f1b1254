// Stand-in for Google Maps' CameraPosition: the map's target and zoom (also usable as a camera move).
package com.google.android.gms.maps.model;

public class CameraPosition extends com.google.android.gms.maps.CameraUpdate {
	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
