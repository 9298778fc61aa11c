/*
 * Drives single delivery. After a synced login and run-sheet fetch, the first run-sheet row opens
 * DeliveryToConsignee. Tests cover delivering online with a POD photo, refusing a delivery without
 * a receiver, recording an undelivery offline and resending it with its photo from the pending
 * list, and narrowing the list by search text or a barcode scan.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

	/**
	 * Row 0 of the run sheet is consignment 500101, passed to the next screen in the
	 * consignment_no extra.
	 */
	DeliveryToConsignee openFirst() throws Exception {
		DeliveryListActivity list = openList();
		shadowOf((ListView) list.findViewById(R.id.deliverymodulelistview)).performItemClick(0);
		Intent row = shadowOf(list).getNextStartedActivity();
		assertEquals("500101", row.getStringExtra("consignment_no"));
		return Robolectric.buildActivity(DeliveryToConsignee.class, row).setup().get();
	}

	/** Taps the photo view, as a courier would, and returns what the camera gives back; it is shown. */
	static void takePhoto(DeliveryToConsignee dtc, int view) {
		dtc.findViewById(view).performClick();
		// The camera is started for result, so the photo arrives through onActivityResult as the
		// data extra, the way ACTION_IMAGE_CAPTURE returns a thumbnail.
		Intent camera = shadowOf(dtc).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		shadowOf(dtc).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// assertSame requires the very bitmap returned, not a copy, to be shown in the tapped
		// view.
		assertSame(photo, ((BitmapDrawable) ((ImageView) dtc.findViewById(view)).getDrawable()).getBitmap());
	}

	@Test
	public void deliveredOnlineLeavesTheRunSheetAndSendsThePhoto() throws Exception {
		DeliveryToConsignee dtc = openFirst();
		assertEquals("Meera Shah", ((TextView) dtc.findViewById(R.id.consignee_dtc)).getText().toString());
		takePhoto(dtc, R.id.podImage);
		((EditText) dtc.findViewById(R.id.receivedBy)).setText("Meera Shah");
		dtc.findViewById(R.id.delivery_btn).performClick();
		Database queue = new Database(dtc);
		// Waits for all three: the screen closing, the image reaching the back end and the pending
		// image queue emptying.
		waitFor(() -> dtc.isFinishing() && !backend.images.isEmpty() && queue.returnPendingImageData().isEmpty());
		assertTrue(backend.delivered.contains("500101"));
		// The delivered record is number, D, receiver, then 1~0 and user 101; the undelivered one
		// below has U, no receiver, and 0~1.
		assertTrue(backend.deliveries.get(0).startsWith("500101~D~Meera Shah~1~0~101~"));
		assertEquals("500101", backend.images.get(0).getString("CNo"));
		assertEquals("POD", backend.images.get(0).getString("ImageFileType"));
		// The delivered row leaves the run sheet, so three rows drop to two.
		assertEquals(2, new DataBaseClass(dtc).getDeliveryListDetails().size());
		assertEquals(0, queue.getOfflineDeliveryData().size());
	}

	@Test
	public void deliveredWithoutAReceiverIsRefused() throws Exception {
		DeliveryToConsignee dtc = openFirst();
		dtc.findViewById(R.id.delivery_btn).performClick();
		assertEquals(dtc.getString(R.string.pls_enter_recieve_person_name), ShadowToast.getTextOfLatestToast());
		// A refused delivery keeps all three run-sheet rows.
		assertEquals(3, new DataBaseClass(dtc).getDeliveryListDetails().size());
	}

	@Test
	public void undeliveredOfflineIsQueuedThenSentWithItsPhoto() throws Exception {
		DeliveryToConsignee dtc = openFirst();
		AttendanceTest.setOnline(false);
		takePhoto(dtc, R.id.personImage);
		dtc.undeliveryRadioButton.setChecked(true);
		// Checking undelivered shows the reason row.
		assertEquals(View.VISIBLE, dtc.findViewById(R.id.reasonRow).getVisibility());
		dtc.findViewById(R.id.delivery_btn).performClick();
		Database queue = new Database(dtc);
		// Offline deliveries are keyed by the bare consignment number, and the row still leaves
		// the run sheet.
		assertEquals("500101", queue.getOfflineDeliveryData().get(0).getidd());
		assertEquals(2, new DataBaseClass(dtc).getDeliveryListDetails().size());
		// Pending images are keyed by the number plus _Person for the person photo.
		assertEquals("500101_Person", queue.returnPendingImageData().get(0).getavcvID());

		AttendanceTest.setOnline(true);
		// After submitting, the delivery screen started the delivery list, which holds the pending
		// button.
		DeliveryListActivity list = Robolectric
				.buildActivity(DeliveryListActivity.class, shadowOf(dtc).getNextStartedActivity()).setup().get();
		list.findViewById(R.id.pendingdelivery).performClick();
		PendingDeliveryList pending = Robolectric
				.buildActivity(PendingDeliveryList.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// The pending delivery list shares the booking list's id and row layout, so
		// BookingTest.row and its send button work here.
		BookingTest.row(pending).findViewById(R.id.send_btn_pendingbooking).performClick();
		waitFor(() -> queue.getOfflineDeliveryData().isEmpty() && queue.returnPendingImageData().isEmpty());
		assertTrue(backend.deliveries.get(0).startsWith("500101~U~~0~1~101~"));
		assertEquals("500101", backend.images.get(0).getString("CNo"));
		assertEquals("Person", backend.images.get(0).getString("ImageFileType"));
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
		// The scanner result 500102 is handled like a search and again leaves one row.
		shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "500102"));
		assertEquals(1, found.getAdapter().getCount());
		shadowOf(found).populateItems();
		// The shown number has a leading space.
		assertEquals(" 500102",
				((TextView) found.getChildAt(0).findViewById(R.id.consignor_delivery)).getText().toString());
	}
}
