package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DeliveryTest extends BackendTestBase {

	/** Logs in, syncs the master data and the run sheet, and opens the delivery list. */
	DeliveryListActivity openList() throws Exception {
		Modules modules = dashboardWithRunSheet();
		modules.findViewById(R.id.delivery_modulue).performClick();
		return Robolectric.buildActivity(DeliveryListActivity.class, shadowOf(modules).getNextStartedActivity())
				.setup().get();
	}

	DeliveryToConsignee openFirst() throws Exception {
		DeliveryListActivity list = openList();
		shadowOf((ListView) list.findViewById(R.id.deliverymodulelistview)).performItemClick(0);
		Intent row = shadowOf(list).getNextStartedActivity();
		assertEquals("500101", row.getStringExtra("consignment_no"));
		return Robolectric.buildActivity(DeliveryToConsignee.class, row).setup().get();
	}

	@Test
	public void deliveredOnlineLeavesTheRunSheet() throws Exception {
		DeliveryToConsignee dtc = openFirst();
		assertEquals("Meera Shah", ((TextView) dtc.findViewById(R.id.consignee_dtc)).getText().toString());
		((EditText) dtc.findViewById(R.id.receivedBy)).setText("Meera Shah");
		dtc.findViewById(R.id.delivery_btn).performClick();
		waitFor(() -> dtc.isFinishing());
		assertTrue(backend.delivered.contains("500101"));
		assertTrue(backend.deliveries.get(0).startsWith("500101~D~Meera Shah~1~0~101~"));
		assertEquals(2, new DataBaseClass(dtc).getDeliveryListDetails().size());
		assertEquals(0, new Database(dtc).getOfflineDeliveryData().size());
	}

	@Test
	public void deliveredWithoutAReceiverIsRefused() throws Exception {
		DeliveryToConsignee dtc = openFirst();
		dtc.findViewById(R.id.delivery_btn).performClick();
		assertEquals(dtc.getString(R.string.pls_enter_recieve_person_name), ShadowToast.getTextOfLatestToast());
		assertEquals(3, new DataBaseClass(dtc).getDeliveryListDetails().size());
	}

	@Test
	public void undeliveredOfflineIsQueuedThenSentWithItsImage() throws Exception {
		DeliveryToConsignee dtc = openFirst();
		AttendanceTest.setOnline(false);
		dtc.undeliveryRadioButton.setChecked(true);
		assertEquals(View.VISIBLE, dtc.findViewById(R.id.reasonRow).getVisibility());
		dtc.findViewById(R.id.delivery_btn).performClick();
		Database queue = new Database(dtc);
		assertEquals("500101", queue.getOfflineDeliveryData().get(0).getidd());
		assertEquals(2, new DataBaseClass(dtc).getDeliveryListDetails().size());
		queue.insertPendingImage("500101_pod", "POD", "aW1hZ2U=", ".jpg");

		AttendanceTest.setOnline(true);
		DeliveryListActivity list = Robolectric
				.buildActivity(DeliveryListActivity.class, shadowOf(dtc).getNextStartedActivity()).setup().get();
		list.findViewById(R.id.pendingdelivery).performClick();
		PendingDeliveryList pending = Robolectric
				.buildActivity(PendingDeliveryList.class, shadowOf(list).getNextStartedActivity()).setup().get();
		BookingTest.row(pending).findViewById(R.id.send_btn_pendingbooking).performClick();
		waitFor(() -> queue.getOfflineDeliveryData().isEmpty() && queue.returnPendingImageData().isEmpty());
		assertTrue(backend.deliveries.get(0).startsWith("500101~U~~0~1~101~"));
		assertEquals("500101", backend.images.get(0).getString("CNo"));
	}

	@Test
	public void searchAndScanFilterTheList() throws Exception {
		DeliveryListActivity list = openList();
		ListView found = (ListView) list.findViewById(R.id.deliverymodulelistviewSearch);
		((EditText) list.findViewById(R.id.search)).setText("5002");
		assertEquals(View.VISIBLE, found.getVisibility());
		assertEquals(1, found.getAdapter().getCount());

		list.performScan(null);
		Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "500102"));
		assertEquals(1, found.getAdapter().getCount());
		shadowOf(found).populateItems();
		assertEquals(" 500102",
				((TextView) found.getChildAt(0).findViewById(R.id.consignor_delivery)).getText().toString());
	}
}
