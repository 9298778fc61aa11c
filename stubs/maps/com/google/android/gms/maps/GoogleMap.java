/*
 * Stand-in for Google Maps v2, a renderer that is not rebuilt here: it keeps what the app adds
 * to the map so that a run can read it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	public CameraUpdate camera;
	public boolean myLocationEnabled, trafficEnabled;
	private final UiSettings uiSettings = new UiSettings();

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public void clear() {
		polylines.clear();
		markers.clear();
	}

	public void addPolyline(PolylineOptions options) {
		polylines.add(options);
	}

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}
}
