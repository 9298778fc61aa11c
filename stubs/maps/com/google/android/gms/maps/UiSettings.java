/*
 * Stand-in for Google Maps v2's map controls: it only keeps the settings.
 */
package com.google.android.gms.maps;

public class UiSettings {
	public boolean zoomControls, compass, myLocationButton, allGestures;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControls = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButton = enabled;
	}

	public void setAllGesturesEnabled(boolean enabled) {
		allGestures = enabled;
	}
}
