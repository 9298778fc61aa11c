/*
 * Drives bulk delivery. Rows ticked on the run-sheet list go to BulkDeliveryToConsignee, which
 * stores one pending delivery per row and opens PendingDeliveryListUpdate, whose send posts each
 * ticked row. Tests cover a full send, a back end that is down, a row with a non-numeric number, a
 * row the back end refuses, and pressing the buttons with nothing ticked or pending.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BulkDeliveryTest extends BackendTestBase {

	BulkDeliveryListActivity openList() throws Exception {
		Modules modules = dashboardWithRunSheet();
		modules.findViewById(R.id.bulk_delivery_modulue).performClick();
		return Robolectric.buildActivity(BulkDeliveryListActivity.class, shadowOf(modules).getNextStartedActivity())
				.setup().get();
	}

	/**
	 * populateItems must run first so the rows exist; each listed index then gets one click on its
	 * check view.
	 */
	static void tick(ListView list, int... rows) {
		shadowOf(list).populateItems();
		for (int row : rows) {
			list.getChildAt(row).findViewById(R.id.check).performClick();
		}
	}

	/** Ticks the first two run-sheet rows and delivers them, with a photo, to one receiver. */
	PendingDeliveryListUpdate deliverFirstTwo() throws Exception {
		BulkDeliveryListActivity list = openList();
		tick((ListView) list.findViewById(R.id.deliverymodulelistview), 0, 1);
		list.findViewById(R.id.deliver).performClick();
		// count is a static field, so it reflects the latest ticking across instances.
		assertEquals(2, BulkDeliveryListActivity.count);
		BulkDeliveryToConsignee bulk = Robolectric
				.buildActivity(BulkDeliveryToConsignee.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("2 consignments", ((TextView) bulk.findViewById(R.id.consignmentNo_dtc)).getText().toString());
		// Uses the same camera helper as single delivery, here filling otherImage.
		DeliveryTest.takePhoto(bulk, R.id.otherImage);
		((EditText) bulk.findViewById(R.id.receivedBy)).setText("Security desk");
		bulk.findViewById(R.id.delivery_btn).performClick();
		DataBaseClass db = new DataBaseClass(bulk);
		assertEquals(2, db.getDeliveryDetails().size());
		// The run sheet had three rows; with 500101 and 500102 delivered, 500203 is now first.
		assertEquals("500203", db.getDeliveryListDetails().get(0).getConsignment_no());

		PendingDeliveryListUpdate update = Robolectric
				.buildActivity(PendingDeliveryListUpdate.class, shadowOf(bulk).getNextStartedActivity()).setup().get();
		return update;
	}

	static void send(PendingDeliveryListUpdate update) {
		tick((ListView) update.findViewById(R.id.pendingBookingListView), 0, 1);
		update.performSend(null);
	}

	@Test
	public void tickedRowsAreDeliveredAndSent() throws Exception {
		PendingDeliveryListUpdate update = deliverFirstTwo();
		send(update);
		waitFor(() -> new DataBaseClass(update).getDeliveryDetails().isEmpty());
		assertTrue(backend.delivered.contains("500101") && backend.delivered.contains("500102"));
		assertTrue(backend.deliveries.get(0).contains("\"receiver_details\":\"Security desk\""));
		JSONObject sent = new JSONObject(backend.deliveries.get(0));
		assertTrue(sent.getString("OtherImage").length() > 0);
		// Only the other image was taken, so PODPhoto is sent empty while OtherImage carries data.
		assertEquals("", sent.getString("PODPhoto"));
		assertTrue(backend.plain.isEmpty());
	}

	@Test
	public void sendingWithTheBackEndDownSaysSoAndKeepsTheRows() throws Exception {
		PendingDeliveryListUpdate update = deliverFirstTwo();
		backend.stop();
		send(update);
		// Waiting on the dialog as well makes sure the failed send has fully finished before the
		// rows are counted.
		waitFor(() -> update.getString(R.string.connection_failed).equals(ShadowToast.getTextOfLatestToast())
				&& !update.progressDialog.isShowing());
		// A failed send deletes nothing, so both rows stay pending.
		assertEquals(2, new DataBaseClass(update).getDeliveryDetails().size());
	}

	@Test
	public void aRowWithANonNumericNumberStaysPendingWhileTheOthersGo() throws Exception {
		PendingDeliveryListUpdate first = deliverFirstTwo();
		// Adds a third pending row whose number AB500 is not numeric, so three rows can be ticked.
		new DataBaseClass(first).insertPendingDeliveryDetails("AB500", "01/12/2026 10:00:00", "Desk", "D", "101",
				"0", "1", "Ravi", "0", "", "", "", "", "0", "", "", "0", "0", "", "2026");
		PendingDeliveryListUpdate update = Robolectric.buildActivity(PendingDeliveryListUpdate.class).setup().get();
		tick((ListView) update.findViewById(R.id.pendingBookingListView), 0, 1, 2);
		update.performSend(null);
		// Only AB500 is left after the send, so the two numeric rows went through.
		waitFor(() -> new DataBaseClass(update).getDeliveryDetails().size() == 1);
		assertEquals("AB500", new DataBaseClass(update).getDeliveryDetails().get(0).getConsignmentno());
	}

	@Test
	public void aRowTheBackEndRefusesStaysPending() throws Exception {
		PendingDeliveryListUpdate update = deliverFirstTwo();
		// 500102 already counts as delivered at the back end, so the back end refuses that row.
		backend.delivered.add("500102");
		send(update);
		waitFor(() -> new DataBaseClass(update).getDeliveryDetails().size() == 1);
		assertEquals("500102", new DataBaseClass(update).getDeliveryDetails().get(0).getConsignmentno());
		// The list itself is refreshed to the one row that is still pending.
		assertEquals(1, ((ListView) update.findViewById(R.id.pendingBookingListView)).getAdapter().getCount());
	}

	@Test
	public void noneTickedIsRefused() throws Exception {
		BulkDeliveryListActivity list = openList();
		list.findViewById(R.id.deliver).performClick();
		assertEquals("Please select atleast one", ShadowToast.getTextOfLatestToast());
		list.findViewById(R.id.pending_delivery).performClick();
		assertEquals(list.getString(R.string.no_file), ShadowToast.getTextOfLatestToast());
	}
}
