/*
 * Drives AttendanceActivity against the test back end after a full login and master-data sync. One
 * test sends an absent mark online. One checks that absent without a reason is refused and nothing
 * is queued. The last marks attendance offline, checks that it lands in the pending table, then
 * lets the dashboard resend it once the network is back.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AttendanceTest extends BackendTestBase {

	/**
	 * Uses the same dd/MM/yyyy form as the date that ends each expected attendance record.
	 */
	static String today() {
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	/** Logs in and syncs the master data, so the absent reasons are there. */
	AttendanceActivity open() throws Exception {
		syncedDashboard();
		return Robolectric.buildActivity(AttendanceActivity.class).setup().get();
	}

	static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the state of the existing active NetworkInfo changes, so both modes keep the same
		// network object.
		shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(
				online ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
	}

	@Test
	public void absentWithAReasonIsSentOnline() throws Exception {
		AttendanceActivity attendance = open();
		attendance.absentRadio.setChecked(true);
		((Spinner) attendance.findViewById(R.id.absentSpin)).setSelection(2);
		attendance.performSubmit(null);
		waitFor(() -> attendance.isFinishing());
		// The expected record is user 101, A for absent, reason value 2 from spinner position 2,
		// then the date.
		assertEquals("101~A~2~" + today(), backend.attendance.get(0));
		assertEquals("Marked absent", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void absentWithoutAReasonIsRefused() throws Exception {
		AttendanceActivity attendance = open();
		attendance.absentRadio.setChecked(true);
		attendance.performSubmit(null);
		assertEquals(attendance.getString(R.string.select_reason), ShadowToast.getTextOfLatestToast());
		assertTrue(!attendance.isFinishing());
		assertEquals(0, new Database(attendance).returnPendingAttendance().size());
	}

	@Test
	public void offlineAttendanceIsQueuedThenResentByTheDashboard() throws Exception {
		AttendanceActivity attendance = open();
		setOnline(false);
		attendance.performSubmit(null);
		assertEquals(1, new Database(attendance).returnPendingAttendance().size());
		assertEquals(0, backend.attendance.size());

		Modules modules = Robolectric.buildActivity(Modules.class).setup().get();
		TextView count = (TextView) modules.findViewById(R.id.txtAttendanceCount);
		assertEquals("Offline Attendance : 1", count.getText().toString());
		setOnline(true);
		// A new dashboard is built once online because the resend runs when a dashboard is set up;
		// the first dashboard was only used to read the queued count.
		Robolectric.buildActivity(Modules.class).setup();
		waitFor(() -> new Database(modules).returnPendingAttendance().isEmpty());
		// The absent radio was never checked, so the resent record is P with reason 0.
		assertEquals("101~P~0~" + today(), backend.attendance.get(0));
	}
}
