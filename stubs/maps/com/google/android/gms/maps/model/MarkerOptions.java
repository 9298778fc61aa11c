/*
 * Stand-in for Google Maps v2's marker: where it stands and whether it can be dragged.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {
	public LatLng position;
	public boolean draggable;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}
}
