/*
 * Shows a driving route on a Google map from the device's position to an address passed in the
 * intent extra "add". onCreate geocodes that address with Geocoder, retrying with trimmed
 * comma-separated parts, stores the match in latT/lonT, and then registers two location listeners.
 * Each fix from either listener stores latestLocation and calls setmap, which centers the camera
 * and starts a GetRouteTask. That task fetches a directions document off the main thread through
 * GMapV2GetRouteDirection and, back on the UI thread, replaces the map's contents with a red
 * polyline and a destination marker. The activity finishes when there is no network, when
 * geocoding fails, and in onStop.
 */
package com.renberix.courierservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;

public class MapActivity extends FragmentActivity {

	int count;
	GoogleMap mGoogleMap;
	MarkerOptions markerOptions;
	LatLng fromPosition;
	LatLng toPosition;
	GMapV2GetRouteDirection v2GetRouteDirection;
	Document document;
	LatLng currentLocation;

	/**
	 * Destination coordinates: set from the first geocoding match in onCreate, or by
	 * GetLocationTask, and read by setmap as the route end.
	 */
	double latT, lonT;
	LocationManager locManager;
	List<Address> foundGeocode;
	TextView tv;
	Drawable drawable;

	/**
	 * latestLocation is written by both listeners just before they call setmap, which centers the
	 * camera on it.
	 */
	Location location, latestLocation;
	private LocationManager locMan;
	/**
	 * The most recently started route task; each setmap call replaces it, so onDestroy reaches
	 * only the newest task's dialog.
	 */
	GetRouteTask getRoute;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_activity);
		// Without a network the activity finishes here; finishing inside onCreate skips onStart,
		// so locMan, still null on this path, is not used there.
		if (!isInternetConnected(this)) {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.please_enable_internet_connection),
					Toast.LENGTH_LONG).show();
			finish();
		} else {
			Geocoder geoc = new Geocoder(this);
			tv = (TextView) findViewById(R.id.address);

			locMan = (LocationManager) this
					.getSystemService(Context.LOCATION_SERVICE);

			String address = getIntent().getStringExtra("add");
			// Splits on commas only, so parts keep their leading spaces; the fallback queries
			// below join parts with no separator.
			String addarr[] = address.split(",");
			String partialAddress = "";
			tv.setText(address);

			// An empty extra splits into a one-element array holding an empty string, so it is
			// caught here before any geocoding.
			if (address.equals("")) {
				Toast.makeText(
						this,
						getResources().getString(R.string.address_wrong1),
						Toast.LENGTH_LONG).show();
				finish();
			} else {
				try {
					// Asks for at most one match; only element 0 is ever read.
					foundGeocode = geoc.getFromLocationName(address, 1);
					if (foundGeocode == null
							|| foundGeocode.size() == 0) {
						// Fallback passes, each run only while there is still no match: drop the
						// first one, two or three parts, then the same with the last part also
						// dropped. For parts a,b,c,d,e the queries are "bcde", "cde", "de", "bcd",
						// "cd" and "d". Each length guard keeps its loop from joining zero parts.
						if (addarr.length > 1) {
							for (int i = 1; i < addarr.length; i++) {
								partialAddress = partialAddress + addarr[i];
							}
							foundGeocode = geoc.getFromLocationName(partialAddress, 1);
							// Reset so the next pass builds its query from scratch.
							partialAddress = "";
						}
					}

					if (foundGeocode == null
							|| foundGeocode.size() == 0) {
						if (addarr.length > 2) {
							for (int i = 2; i < addarr.length; i++) {
								partialAddress = partialAddress + addarr[i];
							}
							foundGeocode = geoc.getFromLocationName(partialAddress, 1);
							partialAddress = "";
						}
					}

					if (foundGeocode == null
							|| foundGeocode.size() == 0) {
						if (addarr.length > 3) {
							for (int i = 3; i < addarr.length; i++) {
								partialAddress = partialAddress + addarr[i];
							}
							foundGeocode = geoc.getFromLocationName(partialAddress, 1);
							partialAddress = "";
						}
					}

					if (foundGeocode == null
							|| foundGeocode.size() == 0) {
						if (addarr.length > 2) {
							for (int i = 1; i < addarr.length - 1; i++) {
								partialAddress = partialAddress + addarr[i];
							}
							foundGeocode = geoc.getFromLocationName(partialAddress, 1);
							partialAddress = "";
						}
					}

					if (foundGeocode == null
							|| foundGeocode.size() == 0) {
						if (addarr.length > 3) {
							for (int i = 2; i < addarr.length - 1; i++) {
								partialAddress = partialAddress + addarr[i];
							}
							foundGeocode = geoc.getFromLocationName(partialAddress, 1);
							partialAddress = "";
						}
					}

					if (foundGeocode == null
							|| foundGeocode.size() == 0) {
						if (addarr.length > 4) {
							for (int i = 3; i < addarr.length - 1; i++) {
								partialAddress = partialAddress + addarr[i];
							}
							foundGeocode = geoc.getFromLocationName(partialAddress, 1);
							partialAddress = "";
						}
					}

					// Every pass failed: the user is told and the activity ends; the return keeps
					// the listeners below from being registered.
					if (foundGeocode == null
							|| foundGeocode.size() == 0) {
						Toast.makeText(this,
								getResources().getString(R.string.address_wrong),
								Toast.LENGTH_LONG).show();
						finish();
						return;
					} else {
						latT = foundGeocode.get(0).getLatitude();
						lonT = foundGeocode.get(0).getLongitude();
					}

				} catch (IOException e) {
					// Geocoder throws IOException when its backend cannot be reached; the activity
					// ends without showing a map.
					Toast.makeText(this,
							"GeoCoder Service not avilable for this device ",
							Toast.LENGTH_LONG).show();
					finish();
					return;
				}

				// Listeners are registered here only when GPS is enabled. Network updates come at
				// most every 180000 ms (3 minutes) with no distance limit; GPS updates have no
				// time limit but need 180000 m of movement.
				if (locMan.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

					locMan.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 180000, 0f,
							gpsListenerNetwork);
					locMan.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,
							180000f, gpsListenerGPS);
				}
			}
		}
	}

	/**
	 * A network that is still connecting counts as connected; false only when there is no active
	 * network or it is neither connected nor connecting.
	 */
	public static boolean isInternetConnected(Context ctx) {
		ConnectivityManager connectivityMgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityMgr.getActiveNetworkInfo() == null
				|| !connectivityMgr.getActiveNetworkInfo().isConnectedOrConnecting()) {
			return false;
		}
		return true;
	}

	/**
	 * Runs on every location fix. (lat, lon) becomes the route start, and the geocoded latT/lonT
	 * becomes the end. It reads latestLocation, so callers must assign it first; both listeners do.
	 */
	public void setmap(double lat, double lon) {
		v2GetRouteDirection = new GMapV2GetRouteDirection();
		// The map is fetched and configured again on every fix, so its settings and camera are
		// reapplied each time.
		SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		mGoogleMap = fm.getMap();
		mGoogleMap.setMyLocationEnabled(true);
		mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
		mGoogleMap.getUiSettings().setCompassEnabled(true);
		mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
		mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
		mGoogleMap.setTrafficEnabled(true);
		// The camera centers on latestLocation at zoom 12; the route start comes from the lat/lon
		// arguments, which the listeners take from the same fix.
		currentLocation = new LatLng(latestLocation.getLatitude(), latestLocation.getLongitude());
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLocation,
				12);
		mGoogleMap.animateCamera(cameraUpdate);

		markerOptions = new MarkerOptions();
		fromPosition = new LatLng(lat, lon);
		toPosition = new LatLng(latT, lonT);
		// A new task per fix, each with its own progress dialog; fromPosition and toPosition are
		// fields, so the task reads whatever they hold when its background work runs.
		getRoute = new GetRouteTask();
		getRoute.execute();
	}

	/**
	 * Geocodes an address through the Google Geocoding web service on a background thread and
	 * writes the coordinates into the activity's latT and lonT.
	 */
	private class GetLocationTask extends AsyncTask<Void, Void, Void> {
		String address;
		Address[] addrs;
		JSONObject jsonObj;

		public GetLocationTask(String address) {
			super();
			this.address = address;
		}

		@Override
		protected Void doInBackground(Void... voids) {
			getLocationInfo(address);
			return null;
		}

		private void getLocationInfo(String address) {
			// Only spaces are percent-encoded; every other character goes into the query as it is.
			final String URL = "http://maps.google.com/maps/api/geocode/json?address="
					+ address.replaceAll(" ", "%20") + "&sensor=false";
			Address ad = null;
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(URL);
			StringBuilder sb = new StringBuilder();
			try {
				HttpResponse httpresponse = httpclient.execute(httpget);
				if (httpresponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = httpresponse.getEntity();
					InputStream stream = entity.getContent();
					int b;
					// Reads the body one byte at a time, turning each byte into one char.
					while ((b = stream.read()) != -1) {
						sb.append((char) b);
					}
					try {
						jsonObj = new JSONObject(sb.toString());
						ad = new Address(Locale.getDefault());
						// Uses only the first result; its address_components entries 0, 2 and 3
						// are taken as locality, state and country, each kept only when its first
						// type names that kind.
						JSONObject prop = ((JSONArray) jsonObj
								.get("results")).getJSONObject(0);
						JSONArray ac = prop.getJSONArray("address_components");

						/* Getting locality */
						JSONObject locality1 = (JSONObject) ac.get(0);
						JSONArray types1 = (JSONArray) locality1.get("types");
						String Locality = types1.getString(0);
						if (Locality.compareTo("locality") == 0) {
							Locality = locality1.getString("long_name");
							ad.setLocality(Locality);
						}
						/* Getting admin area */
						JSONObject adminAreaLevel1 = (JSONObject) ac.get(2);
						JSONArray types2 = (JSONArray) adminAreaLevel1.get("types");
						String AdminAreaLevel1 = types2.getString(0);
						if (AdminAreaLevel1.compareTo("administrative_area_level_1") == 0) {
							AdminAreaLevel1 = adminAreaLevel1.getString("long_name");
							ad.setAdminArea(AdminAreaLevel1);
						}

						/* Getting country name */
						JSONObject country = (JSONObject) ac.get(3);
						JSONArray types3 = (JSONArray) country.get("types");
						String Country = types3.getString(0);
						if (Country.compareTo("country") == 0) {
							Country = country.getString("long_name");
							ad.setCountryName(Country);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Coordinates are reset to 0.0 first, so if the geometry lookup fails the
					// destination becomes 0,0 rather than keeping an earlier value.
					lonT = 0.0;
					latT = 0.0;
					try {
						lonT = ((JSONArray) jsonObj.get("results")).getJSONObject(0)
								.getJSONObject("geometry").getJSONObject("location")
								.getDouble("lng");
						latT = ((JSONArray) jsonObj.get("results")).getJSONObject(0)
								.getJSONObject("geometry").getJSONObject("location")
								.getDouble("lat");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ad.setLatitude(latT);
					ad.setLongitude(lonT);
				}
			} catch (Exception e) {
				Toast.makeText(MapActivity.this,
						"GeoCoder Service not avilable for this device ",
						Toast.LENGTH_LONG).show();
				finish();
				e.printStackTrace();
			}
			addrs[0] = ad;
		}
	}

	/**
	 * Network-provider listener; the status callbacks do nothing, and each fix is stored before
	 * setmap runs so setmap can read latestLocation.
	 */
	LocationListener gpsListenerNetwork = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			latestLocation = location;
			setmap(latestLocation.getLatitude(), latestLocation.getLongitude());
		}
	};

	/**
	 * GPS listener with the same behavior; whichever provider reports a fix starts a route.
	 */
	LocationListener gpsListenerGPS = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			latestLocation = location;
			setmap(latestLocation.getLatitude(), latestLocation.getLongitude());
		}
	};

	/**
	 * Both listeners are removed when the screen leaves the foreground, so no route tasks start
	 * while paused.
	 */
	@Override
	protected void onPause() {
		locMan.removeUpdates(gpsListenerGPS);
		locMan.removeUpdates(gpsListenerNetwork);
		super.onPause();
	}

	/**
	 * Registers both providers with a 180000 ms minimum interval and 1 m minimum distance each,
	 * whether or not GPS is enabled.
	 */
	@Override
	protected void onStart() {
		locMan.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 180000,
				1f, gpsListenerNetwork);
		locMan.requestLocationUpdates(LocationManager.GPS_PROVIDER, 180000,
				1f, gpsListenerGPS);
		super.onStart();
	}

	/**
	 * Finishing in onStop means the activity does not come back from the background; opening it
	 * again runs onCreate and the geocoding once more.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		finish();
	}

	@Override
	protected void onDestroy() {
		// The latest route's dialog closes with the screen; its task dismisses it again harmlessly.
		if (getRoute != null) {
			getRoute.dialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Loads a driving route between fromPosition and toPosition and draws it; doInBackground
	 * ignores its arguments.
	 */
	class GetRouteTask extends AsyncTask<String, Void, String> {
		private ProgressDialog dialog;
		String response = "";

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(MapActivity.this);
			dialog.setMessage("Loading route...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			document = v2GetRouteDirection.getDocument(fromPosition, toPosition,
					"driving");
			// response becomes Success whenever getDocument returns, so onPostExecute draws the
			// route whenever the background step completed.
			response = "Success";
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			// Clearing first removes the previous route and marker, so only the newest fix's route
			// stays on the map.
			mGoogleMap.clear();
			if (response.equalsIgnoreCase("Success")) {
				ArrayList<LatLng> directionPoint = v2GetRouteDirection
						.getDirection(document);
				PolylineOptions rectLine = new PolylineOptions().width(6).color(
						Color.RED);
				for (int i = 0; i < directionPoint.size(); i++) {
					rectLine.add(directionPoint.get(i));
				}
				// Adding route on the map
				mGoogleMap.addPolyline(rectLine);
				// The markerOptions object created in setmap is placed at the destination and made
				// draggable.
				markerOptions.position(toPosition);
				markerOptions.draggable(true);
				mGoogleMap.addMarker(markerOptions);
			}
			dialog.dismiss();

		}
	}

}
