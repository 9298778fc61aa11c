/*
 * Builds one attendance request from the radio buttons and the synced absence reasons, then sends
 * it at once or queues it. performSubmit turns the choice into a status and reason code, joins
 * them with the user id and today's date into a "~" path, and hands that path to HttpGetTask.
 * queue stores the same URL and closes the screen. Either way the activity finishes once the
 * server's message is shown or the request is saved.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.renberix.courier.adapter.AttandenceAdapter;
import com.renberix.courier.util.ClsGeneral;
import com.renberix.courier.util.HttpGetTask;
import com.renberix.courier.util.Util;
import com.renberix.courier.util.Utilz;
import com.renberix.model.AttendanceModel;
import com.renberix.model.Common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Marks the courier present, or absent with a reason. Offline, or when the call fails, the request
 * is queued for Modules to resend.
 */
public class AttendanceActivity extends Activity {

	static final String ATTENDANCE_URL = "https://courier.example/BookingService.svc/MarkAttendance/";
	RadioButton presentRadio, absentRadio;
	Spinner absentSpin;
	ArrayList<AttendanceModel> reasons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendance);
		presentRadio = (RadioButton) findViewById(R.id.presentRadio);
		absentRadio = (RadioButton) findViewById(R.id.absentRadio);
		absentSpin = (Spinner) findViewById(R.id.absentSpin);

		// The first entry stands for "no reason chosen".
		reasons = new ArrayList<AttendanceModel>();
		// Because this sits at index 0, spinner positions index reasons directly in performSubmit.
		reasons.add(new AttendanceModel(getResources().getString(R.string.select_reason), ""));
		for (Common reason : new DataBaseClass(this).getAbsentReasonDrop()) {
			reasons.add(new AttendanceModel(reason.status, reason.value));
		}
		absentSpin.setAdapter(new AttandenceAdapter(this, reasons));
	}

	public void performSubmit(View v) {
		String status = "P";
		String reason = "0";
		if (absentRadio.isChecked()) {
			// Covers both the placeholder at 0 and -1, the value a spinner reports when nothing is
			// selected.
			if (absentSpin.getSelectedItemPosition() <= 0) {
				Toast.makeText(this, getResources().getString(R.string.select_reason), Toast.LENGTH_LONG).show();
				return;
			}
			status = "A";
			reason = reasons.get(absentSpin.getSelectedItemPosition()).value;
		}
		// Day/month/year from the device clock; it goes into the URL and is also stored beside a
		// queued request.
		String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		String url = Utilz.path(ATTENDANCE_URL, ClsGeneral.getPreferences(this, "userid"), status, reason, date);
		if (Util.isInternetConnected(this)) {
			new HttpGetTask(this) {
				@Override
				protected void onResult(String result) {
					try {
						Toast.makeText(AttendanceActivity.this, new JSONObject(result).getString("Message"),
								Toast.LENGTH_LONG).show();
						finish();
					} catch (Exception e) {
						// Reached when the body can't be read as JSON with a Message, which
						// includes the null body of a failed call.
						queue(url, date);
					}
				}
			}.execute(url);
		} else {
			queue(url, date);
		}
	}

	void queue(String url, String date) {
		// The key carries the current time in milliseconds, so each queued request gets its own
		// key.
		new Database(this).insertAttendanceWithDate("att" + System.currentTimeMillis(), url, date);
		Toast.makeText(this, "Attendance saved offline", Toast.LENGTH_LONG).show();
		finish();
	}
}
