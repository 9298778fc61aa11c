/*
 * Reuses the single-delivery screen for the rows ticked in BulkDeliveryListActivity's static list.
 * The parent's onCreate calls show, so the header shows the count and the route button is hidden.
 * The parent's button then calls this submit. It writes one pending delivery per ticked row, all
 * with the same status, receiver, time, location and photos, and removes each of those rows from
 * the run sheet.
 */
package com.renberix.courierservices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.renberix.courier.prefs.Prefs;
import com.renberix.courier.util.ClsGeneral;
import com.renberix.model.DeliveryListBaseClass;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes one status and receiver for every row ticked in BulkDeliveryListActivity, stores each as
 * a pending delivery, with the photos taken, and opens PendingDeliveryListUpdate to send them.
 */
public class BulkDeliveryToConsignee extends DeliveryToConsignee {

	@Override
	void show() {
		consignmentNo_dtc.setText(BulkDeliveryListActivity.count + " consignments");
		route.setVisibility(View.GONE);
	}

	@Override
	void submit(String status, String receiver, String relation, String reason) {
		SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
		Location location = ((LocationManager) getSystemService(LOCATION_SERVICE))
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		// Without a last known network fix, both coordinates are stored as "0".
		String lat = location == null ? "0" : "" + location.getLatitude();
		String lng = location == null ? "0" : "" + location.getLongitude();
		String date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
		DataBaseClass dbclass = new DataBaseClass(this);
		for (DeliveryListBaseClass row : BulkDeliveryListActivity.deliveryList) {
			// Unticked rows are left alone and stay on the run sheet.
			if (row.ischecked) {
				dbclass.insertPendingDeliveryDetails(row.getConsignment_no(), date, receiver, status,
						ClsGeneral.getPreferences(this, "userid"), "" + pref.getInt("OrigLcnId", 0), relation,
						ClsGeneral.getPreferences(this, "UserName"), reason, "", photos[0], photos[1], photos[2],
						"" + pref.getInt("hostid", 0), pref.getString("mobile_no", ""), Prefs.getInstance().rid, lat,
						lng, pref.getString("GMTDiff", ""), row.getCon_year());
				dbclass.deleteDeliveryToConsigneeRecord(row.getConsignment_no());
			}
		}
		startActivity(new Intent(this, PendingDeliveryListUpdate.class));
		finish();
	}
}
