/*
 * Drives BookingActivity after a synced login. A valid form is sent, and a repeat of its
 * consignment number is refused. Every field rule rejects its bad value with its own message and
 * sends nothing. An offline booking is queued and later sent from the pending list, and a queued
 * booking can be deleted after a confirming dialog.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookingTest extends BackendTestBase {

	BookingActivity open() throws Exception {
		syncedDashboard();
		return Robolectric.buildActivity(BookingActivity.class).setup().get();
	}

	/**
	 * Writes values in the order of ids, so index 0 is the customer and index 7 the address; fewer
	 * than eight values throws ArrayIndexOutOfBoundsException.
	 */
	static void fill(BookingActivity booking, String... values) {
		int[] ids = { R.id.customerName_booking, R.id.destination_booking, R.id.noofpieces_booking,
				R.id.weight_booking, R.id.consignment_no_booking, R.id.consigner_booking, R.id.telephone_booking,
				R.id.address_booking };
		for (int i = 0; i < ids.length; i++) {
			((EditText) booking.findViewById(ids[i])).setText(values[i]);
		}
	}

	/**
	 * A form that passes every rule; the back end records its customer Acme Traders as id 11.
	 */
	static final String[] FORM = { "Acme Traders", "Pune", "2", "1.5", "700001", "Nita Das", "9820011111",
			"5 MG Road, Pune" };

	@Test
	public void bookingIsSentAndASecondWithTheSameNumberIsRefused() throws Exception {
		BookingActivity booking = open();
		fill(booking, FORM);
		booking.findViewById(R.id.submit_booking).performClick();
		waitFor(() -> "Consignment 700001 booked".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("11", backend.bookings.get(0).getString("customer"));
		assertEquals("5 MG Road, Pune", backend.bookings.get(0).getString("address"));
		// A successful booking clears the consignment field, which is why the second attempt
		// refills the whole form.
		assertEquals("", ((EditText) booking.findViewById(R.id.consignment_no_booking)).getText().toString());

		fill(booking, FORM);
		booking.findViewById(R.id.submit_booking).performClick();
		waitFor(() -> "Consignment number 700001 is already booked".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, backend.bookings.size());
	}

	@Test
	public void eachFieldRuleRefusesTheBooking() throws Exception {
		BookingActivity booking = open();
		// Each row is a field index, a bad value and the expected message; for example {2, "00"}
		// enters zero pieces and expects n_should_not_be_zero.
		Object[][] cases = { { 0, "", R.string.enter_customaer_name }, { 0, "Nobody", R.string.enter_valid_customer_name },
				{ 1, "", R.string.enter_dest }, { 1, "Mars", R.string.enter_valid_destination },
				{ 2, "", R.string.enter_no_pieces }, { 2, "00", R.string.n_should_not_be_zero },
				{ 2, "12345", R.string.should_not_exdesd_4digit }, { 3, "", R.string.enter_wait },
				{ 3, "0.0", R.string.weight_shuld_not_zero }, { 3, "123456", R.string.weit_should_not_exceed_5_digit },
				{ 4, "", R.string.enter_con_no }, { 4, "1234567890123456", R.string.con_should_not_15 },
				{ 4, "000", R.string.con_should_not_0 }, { 5, "", R.string.enter_con_name },
				{ 6, "", R.string.enter_tele_no }, { 6, "98200111112222", R.string.sholuld_not_exceed_13 },
				{ 7, "", R.string.enter_address } };
		for (Object[] c : cases) {
			// Cloning keeps FORM intact, so each case breaks exactly one field of an otherwise
			// valid form.
			String[] form = FORM.clone();
			form[(Integer) c[0]] = (String) c[1];
			fill(booking, form);
			booking.findViewById(R.id.submit_booking).performClick();
			assertEquals(booking.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
		}
		assertEquals(0, backend.bookings.size());
		// Refused bookings are neither sent nor queued offline.
		assertEquals(0, new Database(booking).returnData().size());
	}

	@Test
	public void offlineBookingIsQueuedThenSentFromThePendingList() throws Exception {
		BookingActivity booking = open();
		AttendanceTest.setOnline(false);
		fill(booking, FORM);
		booking.findViewById(R.id.submit_booking).performClick();
		// Queued bookings are keyed by book followed by the consignment number.
		assertEquals("book700001", new Database(booking).getOfflineBookingData().get(0).getidd());

		AttendanceTest.setOnline(true);
		booking.findViewById(R.id.pendingList_booking).performClick();
		PendingBookingList pending = Robolectric
				.buildActivity(PendingBookingList.class, shadowOf(booking).getNextStartedActivity()).setup().get();
		// Row 0 shows the queued consignment number and holds its own send button.
		View row = row(pending);
		assertEquals("700001", ((EditText) row.findViewById(R.id.consignment_no_pendingbooking)).getText().toString());
		row.findViewById(R.id.send_btn_pendingbooking).performClick();
		waitFor(() -> new Database(pending).getOfflineBookingData().isEmpty());
		assertEquals("700001", backend.bookings.get(0).getString("consignment"));
	}

	@Test
	public void aQueuedBookingCanBeDeleted() throws Exception {
		BookingActivity booking = open();
		// Queues a booking directly in the offline table, so the pending list has one row to
		// delete.
		new Database(booking).insertData("book700009", "https://courier.example/BookingService.svc/Booking/x");
		booking.findViewById(R.id.reset_booking).performClick();
		PendingBookingList pending = Robolectric.buildActivity(PendingBookingList.class).setup().get();
		row(pending).findViewById(R.id.delete_btn_pendingbooking).performClick();
		// Deleting needs the confirming dialog's yes button, and the row is removed only after
		// that click.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertEquals(0, new Database(pending).getOfflineBookingData().size());
	}

	/**
	 * populateItems lays out the list's rows so that getChildAt(0) is the first row; the pending
	 * delivery list reuses this helper because it has the same list id.
	 */
	static View row(android.app.Activity list) {
		ListView view = (ListView) list.findViewById(R.id.pendingBookingListView);
		shadowOf(view).populateItems();
		return view.getChildAt(0);
	}
}
