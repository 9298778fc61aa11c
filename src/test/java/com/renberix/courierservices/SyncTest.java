/*
 * Tests how Modules syncs with Backend. The first resume after login fills the master tables and
 * sets the isSync preference. The run sheet menu stores and counts the courier's undelivered rows,
 * the menu sync resends queued requests and attendance, and LogReguest posts error reports. Tests
 * that stop backend rely on when they stop it: stopped before Modules is built, the first sync
 * fails; stopped after setup, only the later menu call fails.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.renberix.courier.util.ClsGeneral;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SyncTest extends BackendTestBase {

	@Test
	public void firstOnlineResumeFillsTheMasterTables() throws Exception {
		Modules modules = Robolectric.buildActivity(Modules.class, login().getIntent()).setup().get();
		DataBaseClass db = new DataBaseClass(modules);
		// waitFor watches only the undelivery reasons, and the other tables are asserted straight
		// after, so the test counts on them being filled by then.
		waitFor(() -> db.getUndeliveryReasonDrop().size() == 2);
		assertEquals("Sick", db.getAbsentReasonDrop().get(0).status);
		assertEquals(3, db.getRelationShipDrop().size());
		assertEquals(2, db.getIdProofDrop().size());
		assertEquals("Acme Traders", db.getCustomer().get(0).status);
		assertEquals("21", db.getDestination().get(0).value);
		assertEquals("true", ClsGeneral.getPreferences(modules, "isSync"));
		assertTrue(!modules.pbar.isShowing());
	}

	@Test
	public void firstSyncWithTheBackEndDownClosesItsProgress() throws Exception {
		MainActivity main = login();
		// Stopped after login but before Modules is built, so the first master sync fails. The
		// error alert must appear, and the progress dialog must not be left showing.
		backend.stop();
		Modules modules = Robolectric.buildActivity(Modules.class, main.getIntent()).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(!modules.pbar.isShowing());
	}

	@Test
	public void runSheetSyncStoresTheCouriersRowsAndCountsThem() throws Exception {
		login();
		Modules modules = Robolectric.buildActivity(Modules.class).setup().get();
		shadowOf(modules).clickMenuItem(R.id.deliveryDataSync);
		TextView count = (TextView) modules.findViewById(R.id.textDeliveyCount);
		// Backend.runSheet returns the rows whose staff code and station match the call and which
		// are not yet delivered; here that is three rows.
		waitFor(() -> count.getText().toString().equals("Pending Deliveries : 3"));
		assertEquals("500101", new DataBaseClass(modules).getDeliveryListDetails().get(0).getConsignment_no());
	}

	@Test
	public void runSheetSyncWithTheBackEndDownShowsConnectionError() throws Exception {
		login();
		Modules modules = Robolectric.buildActivity(Modules.class).setup().get();
		// Stopped only after setup, so it is the menu's run sheet call that fails. No rows may be
		// stored.
		backend.stop();
		shadowOf(modules).clickMenuItem(R.id.deliveryDataSync);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().equals("Connection Error"));
		assertEquals(0, new DataBaseClass(modules).getDeliveryListDetails().size());
	}

	@Test
	public void queuedAttendanceIsResentAndKeptOnlyWhenRefused() throws Exception {
		login();
		Database queue = new Database(org.robolectric.RuntimeEnvironment.getApplication());
		String base = AttendanceActivity.ATTENDANCE_URL;
		queue.insertAttendanceWithDate("a1", base + "101~P~0~01%2F12%2F2026", "01/12/2026");
		// Both rows mark present with four arguments. Backend refuses a2 because user 999 is
		// unknown and accepts a1 for user 101. Only the refused row stays queued, so the count
		// reads 1 and a2 is left.
		queue.insertAttendanceWithDate("a2", base + "999~P~0~01%2F12%2F2026", "01/12/2026");
		Modules modules = Robolectric.buildActivity(Modules.class).setup().get();
		TextView count = (TextView) modules.findViewById(R.id.txtAttendanceCount);
		waitFor(() -> count.getText().toString().equals("Offline Attendance : 1"));
		assertEquals("a2", queue.returnPendingAttendance().get(0).getidd());
		// Backend URL-decodes each ~-separated argument, so %2F in the queued URL is stored as a
		// slash.
		assertEquals("101~P~0~01/12/2026", backend.attendance.get(0));
	}

	@Test
	public void errorReportReachesTheLogService() throws Exception {
		login();
		Modules modules = Robolectric.buildActivity(Modules.class).setup().get();
		modules.er = new IllegalStateException("sync failed");
		Modules.method = "GetRelation";
		// The two assertions below check that LogReguest sends er's message as ExceptionMessage
		// and Modules.method as ServiceCall.
		modules.new LogReguest().execute();
		waitFor(() -> backend.logs.size() == 1);
		assertEquals("sync failed", backend.logs.get(0).getString("ExceptionMessage"));
		assertEquals("GetRelation", backend.logs.get(0).getString("ServiceCall"));
	}

	@Test
	public void menuSyncResendsQueuedRequestsAndRefillsTheTables() throws Exception {
		// isSync is set before Modules is built, so the table refill checked below has to come
		// from the menu sync.
		ClsGeneral.setPreferences(login(), "isSync", "true");
		Database queue = new Database(org.robolectric.RuntimeEnvironment.getApplication());
		String service = "https://courier.example/BookingService.svc/";
		// The nine arguments map in order onto Backend.booking's keys: customer 11, destination
		// 21, pieces, weight, consignment 700001, consignee, telephone, address and user 101.
		// Backend accepts the booking only if 11 and 21 are in that user's staff lists.
		queue.insertData("book700001", service + "Booking/11~21~1~2~700001~Nita~98200~Pune~101");
		// Status D for user 101 makes Backend record the delivery and add 500102 to its delivered
		// set.
		queue.insertData("500102", service + "DeliveryToConsignee/500102~D~Arjun~1~0~101~01%2F12%2F2026");
		queue.insertAttendanceWithDate("a1", AttendanceActivity.ATTENDANCE_URL + "101~P~0~01%2F12%2F2026", "x");
		// With the online switch off while Modules is set up, the queued attendance is not sent
		// and stays pending. The switch is turned back on before the menu click.
		AttendanceTest.setOnline(false);
		Modules modules = Robolectric.buildActivity(Modules.class).setup().get();
		assertEquals(1, queue.returnPendingAttendance().size());
		AttendanceTest.setOnline(true);
		shadowOf(modules).clickMenuItem(R.id.bookingDataSync);
		DataBaseClass db = new DataBaseClass(modules);
		waitFor(() -> queue.returnData().isEmpty() && queue.returnPendingAttendance().isEmpty()
				&& db.getUndeliveryReasonDrop().size() == 2);
		assertEquals("700001", backend.bookings.get(0).getString("consignment"));
		assertTrue(backend.delivered.contains("500102"));
		assertEquals(2, db.getCustomer().size());
	}
}
