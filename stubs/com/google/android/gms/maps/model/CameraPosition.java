// Stand-in for Google Maps' CameraPosition: the map's target (also usable as a camera move).
package com.google.android.gms.maps.model;

public class CameraPosition extends com.google.android.gms.maps.CameraUpdate {
	public final LatLng target;

	public CameraPosition(LatLng target) {
		this.target = target;
	}
}
