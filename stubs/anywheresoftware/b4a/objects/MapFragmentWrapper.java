// Plain stand-in for B4A's Google Maps wrapper (Google Maps is not rebuilt): a plain coloured view in the
// given panel; the map keeps the camera position, markers and map type that the code sets, and Ready is raised.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * CameraPositionWrapper.Initialize ignores its zoom argument. AnimateCamera replaces the kept
 * position at once with no animation, whereas the Google Maps calls these names follow take the
 * zoom and move the camera over time. AddMarker2 returns a plain Marker record here, not a map
 * marker.
 */
public class MapFragmentWrapper {
	private GoogleMapWrapper map;

	/** True unless the setting maps.noplayservices is "true" (a device without Google Play services). */
	public boolean IsGooglePlayServicesAvailable(BA ba) {
		return !Boolean.getBoolean("maps.noplayservices");
	}

	public void Initialize(BA ba, String eventName, ViewGroup panel) {
		View mapView = new View(ba.context);
		mapView.setBackgroundColor(0xFFB3D9C9);
		panel.addView(mapView, new BALayout.LayoutParams(0, 0, panel.getLayoutParams().width, panel.getLayoutParams().height));
		map = new GoogleMapWrapper();
		map.initialized = true;
		ba.raiseEventLater(null, eventName.toLowerCase(BA.cul) + "_ready");
	}

	public GoogleMapWrapper GetMap() {
		return map;
	}

	public static class Marker {
		public final double lat, lng;
		public final String title;
		public final float hue;

		Marker(double lat, double lng, String title, float hue) {
			this.lat = lat;
			this.lng = lng;
			this.title = title;
			this.hue = hue;
		}
	}

	public static class GoogleMapWrapper {
		public static final float HUE_BLUE = 240f;
		public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_TERRAIN = 3, MAP_TYPE_HYBRID = 4;
		public final ArrayList<Marker> markers = new ArrayList<Marker>();
		public int mapType = MAP_TYPE_NORMAL;
		private CameraPosition camera = new CameraPosition(new LatLng(0, 0));
		private boolean initialized;

		public boolean IsInitialized() {
			return initialized;
		}

		public Object AddMarker2(double lat, double lng, String title, float hue) {
			Marker m = new Marker(lat, lng, title, hue);
			markers.add(m);
			return m;
		}

		public void Clear() {
			markers.clear();
		}

		public void AnimateCamera(CameraPosition position) {
			camera = position;
		}

		public CameraPositionWrapper getCameraPosition() {
			CameraPositionWrapper w = new CameraPositionWrapper();
			w.position = camera;
			return w;
		}

		public void setMapType(int type) {
			mapType = type;
		}
	}

	public static class CameraPositionWrapper {
		CameraPosition position;

		public void Initialize(double lat, double lng, float zoom) {
			position = new CameraPosition(new LatLng(lat, lng));
		}

		public CameraPosition getObject() {
			return position;
		}

		public LatLngWrapper getTarget() {
			LatLngWrapper w = new LatLngWrapper();
			w.latLng = position.target;
			return w;
		}
	}

	public static class LatLngWrapper {
		LatLng latLng;

		public LatLng getObject() {
			return latLng;
		}
	}
}
