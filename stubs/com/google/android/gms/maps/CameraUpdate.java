// Stand-in for Google Maps' CameraUpdate (play-services-maps is not on Maven Central): a camera move.
package com.google.android.gms.maps;

public class CameraUpdate {
}
