/*
 * Tests the route screen. The route button on DeliveryToConsignee passes the consignee address to
 * MapActivity as the "add" extra. MapActivity geocodes the address and, on a GPS location, draws
 * the route from Backend's directions answer as a polyline with a marker. HostGeocoder replaces
 * Android's Geocoder and resolves only the names in its static places map, so each test that opens
 * the map first fills or clears that map. Other tests cover the loading dialog when the screen is
 * destroyed mid-load, the toasts for an unknown or empty address, and how GMapV2GetRouteDirection
 * parses a directions document.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Document;

@Config(shadows = MapTest.HostGeocoder.class)
public class MapTest extends BackendTestBase {

	/** The host's geocoder, replaced: it knows the places a test gives it. */
	@Implements(Geocoder.class)
	public static class HostGeocoder {
		/**
		 * The map is static and the shadow never empties it, so its entries last across tests
		 * until a test clears it.
		 */
		static final Map<String, Address> places = new HashMap<String, Address>();

		@Implementation
		protected List<Address> getFromLocationName(String name, int maxResults) {
			// Returns at most one address whatever maxResults is. An unknown name gives an empty
			// list, not null.
			List<Address> found = new ArrayList<Address>();
			if (places.containsKey(name)) {
				found.add(places.get(name));
			}
			return found;
		}
	}

	static final String ADDRESS = "4 Hill Road, Bandra, Mumbai";

	/** The geocoder finds ADDRESS at 19.06, 72.83. */
	static void knowTheAddress() {
		Address place = new Address(Locale.getDefault());
		place.setLatitude(19.06);
		place.setLongitude(72.83);
		// The key is the exact string, so only ADDRESS resolves and any other spelling finds
		// nothing.
		HostGeocoder.places.put(ADDRESS, place);
	}

	/**
	 * Opens the delivery screen for consignment 500101, clicks route and checks that the started
	 * intent carries the address as "add". It then builds MapActivity from that intent and returns
	 * the controller after setup.
	 */
	ActivityController<MapActivity> openRoute() {
		Intent row = new Intent().putExtra("consignment_no", "500101").putExtra("consignee_address", ADDRESS);
		DeliveryToConsignee dtc = Robolectric.buildActivity(DeliveryToConsignee.class, row).setup().get();
		dtc.findViewById(R.id.route).performClick();
		Intent route = shadowOf(dtc).getNextStartedActivity();
		assertEquals(ADDRESS, route.getStringExtra("add"));
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// The GPS provider is turned on before MapActivity is built, so it is already enabled
		// while the activity is created.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		return Robolectric.buildActivity(MapActivity.class, route).setup();
	}

	@Test
	public void aFixDrawsTheRouteToTheGeocodedAddress() throws Exception {
		knowTheAddress();
		MapActivity map = openRoute().get();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(19.0);
		fix.setLongitude(72.8);
		LocationManager lm = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).simulateLocation(fix);
		GoogleMap drawn = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		// The location is the origin and the geocoded address the destination. Backend's route
		// goes from 19.0,72.8 through the corner 19.0,72.83 to 19.06,72.83, in two steps. Each
		// step yields its start, its two polyline points and its end, so there are 2 × 4 = 8
		// points. Index 2 is the corner (longitude 72.83) and index 7 is the destination (latitude
		// 19.06).
		waitFor(() -> drawn.polylines.size() == 1);
		List<LatLng> points = drawn.polylines.get(0).points;
		assertEquals(8, points.size());
		assertEquals(72.83, points.get(2).longitude, 1e-9);
		assertEquals(19.06, points.get(7).latitude, 1e-9);
		// The first marker sits on the geocoded address, not on the device's location.
		assertEquals(72.83, drawn.markers.get(0).position.longitude, 1e-9);
	}

	@Test
	public void leavingWhileTheRouteLoadsClosesItsDialog() {
		knowTheAddress();
		ActivityController<MapActivity> map = openRoute();
		// A location with default coordinates 0,0 goes straight to the listener, only to start the
		// load so that the loading dialog appears.
		map.get().gpsListenerGPS.onLocationChanged(new Location(LocationManager.GPS_PROVIDER));
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Destroying the activity while the load runs must dismiss the dialog, because a dialog
		// still showing after its activity is destroyed leaks its window.
		map.pause().stop().destroy();
		assertFalse(loading.isShowing());
	}

	@Test
	public void anUnknownOrEmptyAddressFinishesWithItsToast() {
		// Once cleared, ADDRESS no longer resolves and the geocoder returns an empty list.
		HostGeocoder.places.clear();
		MapActivity map = openRoute().get();
		assertEquals(map.getString(R.string.address_wrong), ShadowToast.getTextOfLatestToast());
		assertTrue(map.isFinishing());
		// An empty "add" extra gives address_wrong1, a different message from the address_wrong
		// shown for an address the geocoder cannot find.
		map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("add", "")).setup().get();
		assertEquals(map.getString(R.string.address_wrong1), ShadowToast.getTextOfLatestToast());
		assertTrue(map.isFinishing());
	}

	@Test
	public void getDirectionReadsEachStepInOrder() throws Exception {
		String xml = "<DirectionsResponse><route><leg><step>"
				+ "<start_location><lat>38.5</lat><lng>-120.2</lng></start_location>"
				+ "<polyline><points>_p~iF~ps|U_ulLnnqC_mqNvxq`@</points></polyline>"
				+ "<end_location><lat>43.252</lat><lng>-126.453</lng></end_location>"
				+ "</step></leg></route></DirectionsResponse>";
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		List<LatLng> points = new GMapV2GetRouteDirection().getDirection(doc);
		// getDirection adds the step's start, then each decoded polyline point, then the step's
		// end. Where the polyline repeats the start and end, those points appear twice, which
		// gives these five points.
		double[][] expected = { { 38.5, -120.2 }, { 38.5, -120.2 }, { 40.7, -120.95 }, { 43.252, -126.453 },
				{ 43.252, -126.453 } };
		assertEquals(expected.length, points.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], points.get(i).latitude, 1e-9);
			assertEquals(expected[i][1], points.get(i).longitude, 1e-9);
		}
	}
}
