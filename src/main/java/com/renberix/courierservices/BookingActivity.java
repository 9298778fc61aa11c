/*
 * Validates a booking form against the customers and destinations synced into DataBaseClass, then
 * sends it as one GET path or queues it. check returns the first broken rule as a string id.
 * submit either shows that message, or maps the typed customer and destination names to their ids
 * and joins all fields with the user id in a fixed order. The answer's Message is shown, and the
 * form clears only when Result is "true"; a queued booking also clears the form. The pending
 * button opens the list of queued bookings.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renberix.courier.adapter.CommonAdapter;
import com.renberix.courier.util.ClsGeneral;
import com.renberix.courier.util.HttpGetTask;
import com.renberix.courier.util.Util;
import com.renberix.courier.util.Utilz;
import com.renberix.model.Common;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Books a consignment for a synced customer and destination. Offline, or when the call fails, the
 * request is queued under "book" + consignment number for PendingBookingList.
 */
public class BookingActivity extends Activity {

	AutoCompleteTextView customerName_booking, destination_booking;
	EditText noofpieces_booking, weight_booking, consignment_no_booking, consigner_booking, telephone_booking,
			address_booking;
	Button submit_booking, reset_booking, pendingList_booking;
	/**
	 * Loaded once in onCreate; check and submit look typed names up in these, so items synced
	 * later are not seen until the screen is created again.
	 */
	ArrayList<Common> customers, destinations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookinglayout);
		customerName_booking = (AutoCompleteTextView) findViewById(R.id.customerName_booking);
		destination_booking = (AutoCompleteTextView) findViewById(R.id.destination_booking);
		noofpieces_booking = (EditText) findViewById(R.id.noofpieces_booking);
		weight_booking = (EditText) findViewById(R.id.weight_booking);
		consignment_no_booking = (EditText) findViewById(R.id.consignment_no_booking);
		consigner_booking = (EditText) findViewById(R.id.consigner_booking);
		telephone_booking = (EditText) findViewById(R.id.telephone_booking);
		address_booking = (EditText) findViewById(R.id.address_booking);
		submit_booking = (Button) findViewById(R.id.submit_booking);
		reset_booking = (Button) findViewById(R.id.reset_booking);
		pendingList_booking = (Button) findViewById(R.id.pendingList_booking);

		DataBaseClass dbclass = new DataBaseClass(this);
		customers = dbclass.getCustomer();
		destinations = dbclass.getDestination();
		customerName_booking.setAdapter(new CommonAdapter(this, customers));
		destination_booking.setAdapter(new CommonAdapter(this, destinations));

		submit_booking.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		reset_booking.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reset();
			}
		});
		pendingList_booking.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BookingActivity.this, PendingBookingList.class));
			}
		});
	}

	static String text(EditText field) {
		// Trimmed, so a field of only spaces counts as empty in check.
		return field.getText().toString().trim();
	}

	/**
	 * Returns the synced item whose text is the one typed, or null.
	 */
	static Common find(ArrayList<Common> list, String typed) {
		for (Common item : list) {
			// The match ignores case and skips items with a null status; with duplicate names the
			// first in list order wins.
			if (item.status != null && item.status.equalsIgnoreCase(typed)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns the id of the first rule the form breaks, or 0 when every field is right.
	 */
	int check() {
		String pieces = text(noofpieces_booking);
		String weight = text(weight_booking);
		String consignment = text(consignment_no_booking);
		if (text(customerName_booking).length() == 0)
			return R.string.enter_customaer_name;
		if (find(customers, text(customerName_booking)) == null)
			return R.string.enter_valid_customer_name;
		if (text(destination_booking).length() == 0)
			return R.string.enter_dest;
		if (find(destinations, text(destination_booking)) == null)
			return R.string.enter_valid_destination;
		if (pieces.length() == 0)
			return R.string.enter_no_pieces;
		// Rejects any run of zeros, e.g. "000", while "010" passes; the 4-digit limit is tested
		// only after this.
		if (pieces.matches("0+"))
			return R.string.n_should_not_be_zero;
		if (pieces.length() > 4)
			return R.string.should_not_exdesd_4digit;
		if (weight.length() == 0)
			return R.string.enter_wait;
		// Any mix of zeros and dots counts as zero, e.g. "0.00" or "."; "0.5" passes.
		if (weight.matches("[0.]+"))
			return R.string.weight_shuld_not_zero;
		// Digits are counted without the dot: "123.45" has 5 and passes, "1234.56" has 6 and
		// fails.
		if (weight.replace(".", "").length() > 5)
			return R.string.weit_should_not_exceed_5_digit;
		if (consignment.length() == 0)
			return R.string.enter_con_no;
		// Length is tested before the all-zero rule, so a 16-character run of zeros gets the
		// length message.
		if (consignment.length() > 15)
			return R.string.con_should_not_15;
		if (consignment.matches("0+"))
			return R.string.con_should_not_0;
		if (text(consigner_booking).length() == 0)
			return R.string.enter_con_name;
		if (text(telephone_booking).length() == 0)
			return R.string.enter_tele_no;
		if (text(telephone_booking).length() > 13)
			return R.string.sholuld_not_exceed_13;
		if (text(address_booking).length() == 0)
			return R.string.enter_address;
		return 0;
	}

	void submit() {
		int error = check();
		if (error != 0) {
			Util.showTst(this, getResources().getString(error));
			return;
		}
		String consignment = text(consignment_no_booking);
		// find cannot return null here because check has already matched both names; this array
		// order becomes the order of the "~" fields in the URL.
		String[] values = { find(customers, text(customerName_booking)).value,
				find(destinations, text(destination_booking)).value, text(noofpieces_booking), text(weight_booking),
				consignment, text(consigner_booking), text(telephone_booking), text(address_booking),
				ClsGeneral.getPreferences(this, "userid") };
		// booking_url gets a trailing slash so the first value starts its own path segment.
		String url = Utilz.path(getResources().getString(R.string.booking_url) + "/", values);
		if (Util.isInternetConnected(this)) {
			new HttpGetTask(this) {
				@Override
				protected void onResult(String result) {
					try {
						JSONObject jobj = new JSONObject(result);
						Toast.makeText(BookingActivity.this, jobj.getString("Message"), Toast.LENGTH_LONG).show();
						// Any other Result leaves the form filled so the courier can correct it
						// after reading Message.
						if (jobj.getString("Result").equalsIgnoreCase("true")) {
							reset();
						}
					} catch (Exception e) {
						// Also reached with the null body of a failed call, since that can't be
						// parsed.
						queue(consignment, url);
					}
				}
			}.execute(url);
		} else {
			queue(consignment, url);
		}
	}

	void queue(String consignment, String url) {
		// Stores the finished URL, not the form fields, under "book" plus the consignment number.
		new Database(this).insertData("book" + consignment, url);
		Toast.makeText(this, "Booking saved offline", Toast.LENGTH_LONG).show();
		reset();
	}

	void reset() {
		// AutoCompleteTextView is an EditText, so both name fields are cleared with the rest.
		EditText[] fields = { customerName_booking, destination_booking, noofpieces_booking, weight_booking,
				consignment_no_booking, consigner_booking, telephone_booking, address_booking };
		for (EditText field : fields) {
			field.setText("");
		}
	}
}
