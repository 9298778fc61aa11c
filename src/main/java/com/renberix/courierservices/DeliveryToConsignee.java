/*
 * Drives one delivery through the form, then sending or queuing, then photo upload. onCreate wires
 * three photo views whose index is also the camera request code, fills the relation and reason
 * spinners, and toggles form rows by the delivered radio. The button turns the form into status,
 * receiver, relation and reason, and calls submit, which subclasses may override. submit sends the
 * "~" path or queues it. done stores any photos and returns to the list, and uploadPhotos runs
 * only after a "true" Result. The photos array is state shared by onActivityResult, done and
 * subclasses.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.renberix.courier.adapter.CommonAdapter;
import com.renberix.courier.util.ClsGeneral;
import com.renberix.courier.util.HttpGetTask;
import com.renberix.courier.util.Util;
import com.renberix.courier.util.Utilz;
import com.renberix.model.Common;
import com.renberix.model.PendingImageModel;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Records one delivery of the run sheet: delivered to someone, or undelivered with a reason.
 * Offline, or when the call fails, the request is queued under the consignment number for
 * PendingDeliveryList. The photos taken are queued as "<consignment>_<kind>" and, once the back end
 * has recorded the delivery, posted to UploadImage; any it does not take stay queued for
 * PendingDeliveryList.
 */
public class DeliveryToConsignee extends Activity {

	static final String DELIVERY_URL = "https://courier.example/BookingService.svc/DeliveryToConsignee/";
	static final String IMAGE_URL = "https://courier.example/BookingService.svc/UploadImage";
	/**
	 * Indexes match photoViews and photos: 0 POD, 1 Person, 2 Other. The kind names become the
	 * queued image's type and key suffix.
	 */
	static final String[] KINDS = { "POD", "Person", "Other" };
	TextView consignmentNo_dtc, consignee_dtc, pieces_dtc, weight_dtc, consigneeAddrerss_dtc, phonenumber_dtc;
	RadioButton deliveryRadioButton, undeliveryRadioButton;
	EditText receivedBy;
	Spinner relationShipSpin_dtc, reasonSpin_dtc;
	TableRow receivedByRow, relationShipRow, reasonRow;
	Button route, delivery_btn;
	ArrayList<Common> relations, reasons;
	String consignmentNo;
	ImageView[] photoViews;
	/**
	 * An empty string means no photo was taken for that kind, which done checks before queuing.
	 */
	String[] photos = { "", "", "" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deliverytoconsignee);
		consignmentNo_dtc = (TextView) findViewById(R.id.consignmentNo_dtc);
		consignee_dtc = (TextView) findViewById(R.id.consignee_dtc);
		pieces_dtc = (TextView) findViewById(R.id.pieces_dtc);
		weight_dtc = (TextView) findViewById(R.id.weight_dtc);
		consigneeAddrerss_dtc = (TextView) findViewById(R.id.consigneeAddrerss_dtc);
		phonenumber_dtc = (TextView) findViewById(R.id.phonenumber_dtc);
		deliveryRadioButton = (RadioButton) findViewById(R.id.deliveryRadioButton);
		undeliveryRadioButton = (RadioButton) findViewById(R.id.undeliveryRadioButton);
		receivedBy = (EditText) findViewById(R.id.receivedBy);
		relationShipSpin_dtc = (Spinner) findViewById(R.id.relationShipSpin_dtc);
		reasonSpin_dtc = (Spinner) findViewById(R.id.reasonSpin_dtc);
		receivedByRow = (TableRow) findViewById(R.id.receivedByRow);
		relationShipRow = (TableRow) findViewById(R.id.relationShipRow);
		reasonRow = (TableRow) findViewById(R.id.reasonRow);
		route = (Button) findViewById(R.id.route);
		delivery_btn = (Button) findViewById(R.id.delivery_btn);
		photoViews = new ImageView[] { (ImageView) findViewById(R.id.podImage),
				(ImageView) findViewById(R.id.personImage), (ImageView) findViewById(R.id.otherImage) };
		for (int i = 0; i < photoViews.length; i++) {
			// Copied into a final local so each listener starts the camera with its own index as
			// request code.
			final int kind = i;
			photoViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), kind);
				}
			});
		}

		DataBaseClass dbclass = new DataBaseClass(this);
		relations = dbclass.getRelationShipDrop();
		reasons = dbclass.getUndeliveryReasonDrop();
		relationShipSpin_dtc.setAdapter(new CommonAdapter(this, relations));
		reasonSpin_dtc.setAdapter(new CommonAdapter(this, reasons));

		deliveryRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Delivered shows the receiver and relation rows and hides the reason row;
				// undelivered does the reverse.
				int delivered = isChecked ? View.VISIBLE : View.GONE;
				receivedByRow.setVisibility(delivered);
				relationShipRow.setVisibility(delivered);
				reasonRow.setVisibility(isChecked ? View.GONE : View.VISIBLE);
			}
		});
		route.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(DeliveryToConsignee.this, MapActivity.class);
				in.putExtra("add", getIntent().getStringExtra("consignee_address"));
				startActivity(in);
			}
		});
		delivery_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean delivered = deliveryRadioButton.isChecked();
				String receiver = receivedBy.getText().toString().trim();
				if (delivered && receiver.length() == 0) {
					Toast.makeText(DeliveryToConsignee.this,
							getResources().getString(R.string.pls_enter_recieve_person_name), Toast.LENGTH_LONG).show();
					return;
				}
				// Fields that don't apply are passed as "" or "0", so every parameter of submit
				// gets a value.
				submit(delivered ? "D" : "U", delivered ? receiver : "",
						delivered ? selected(relationShipSpin_dtc, relations) : "0",
						delivered ? "0" : selected(reasonSpin_dtc, reasons));
			}
		});
		// Called last so the views are already bound; BulkDeliveryToConsignee overrides it to show
		// a count.
		show();
	}

	/** Shows the camera's thumbnail in the view that asked for it and keeps it as Base64 JPEG. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture returns another result code and leaves any earlier photo of that
		// kind in place.
		if (resultCode == RESULT_OK && data != null) {
			Bitmap photo = (Bitmap) data.getExtras().get("data");
			// requestCode is the index passed to startActivityForResult, so it picks both the view
			// and the slot.
			photoViews[requestCode].setImageBitmap(photo);
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
			// NO_WRAP keeps the text on one line for the JSON body that uploadPhotos builds.
			photos[requestCode] = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
		}
	}

	static String selected(Spinner spinner, ArrayList<Common> list) {
		int position = spinner.getSelectedItemPosition();
		// Falls back to "0" when nothing is selected (-1) or the position is past the list's end,
		// e.g. position 0 of an empty list.
		return position < 0 || position >= list.size() ? "0" : list.get(position).value;
	}

	void show() {
		Intent in = getIntent();
		// Kept in a field because queue, done and uploadPhotos all key their records by it.
		consignmentNo = in.getStringExtra("consignment_no");
		consignmentNo_dtc.setText(consignmentNo);
		consignee_dtc.setText(in.getStringExtra("consignee_name"));
		pieces_dtc.setText(in.getStringExtra("no_of_pieces"));
		weight_dtc.setText(in.getStringExtra("weight"));
		consigneeAddrerss_dtc.setText(in.getStringExtra("consignee_address"));
		phonenumber_dtc.setText(in.getStringExtra("telephone"));
	}

	void submit(String status, String receiver, String relation, String reason) {
		String[] values = { consignmentNo, status, receiver, relation, reason,
				ClsGeneral.getPreferences(this, "userid"), new SimpleDateFormat("dd/MM/yyyy").format(new Date()) };
		// Seven values: consignment, "D" or "U", receiver, relation id, reason id, user id and
		// day/month/year, each URL-encoded and joined with "~".
		String url = Utilz.path(DELIVERY_URL, values);
		if (Util.isInternetConnected(this)) {
			new HttpGetTask(this) {
				@Override
				protected void onResult(String result) {
					try {
						JSONObject jobj = new JSONObject(result);
						Toast.makeText(DeliveryToConsignee.this, jobj.getString("Message"), Toast.LENGTH_LONG).show();
						// Any other Result keeps the screen open with the form as filled in, and
						// nothing is queued.
						if (jobj.getString("Result").equalsIgnoreCase("true")) {
							// done must run first, because it puts the photos into the queue that
							// uploadPhotos reads.
							done();
							uploadPhotos();
						}
					} catch (Exception e) {
						// Also reached with the null body of a failed call; the photos are then
						// queued by done but not uploaded.
						queue(url);
					}
				}
			}.execute(url);
		} else {
			queue(url);
		}
	}

	void queue(String url) {
		// Keyed by the bare consignment number, with no prefix, unlike bookings and attendance.
		new Database(this).insertData(consignmentNo, url);
		Toast.makeText(this, "Delivery saved offline", Toast.LENGTH_LONG).show();
		done();
	}

	void done() {
		Database queue = new Database(this);
		for (int i = 0; i < KINDS.length; i++) {
			if (photos[i].length() > 0) {
				// The key is the consignment plus the kind, e.g. "C123_POD", which uploadPhotos
				// matches by prefix.
				queue.insertPendingImage(consignmentNo + "_" + KINDS[i], KINDS[i], photos[i], ".jpg");
			}
		}
		new DataBaseClass(this).deleteDeliveryToConsigneeRecord(consignmentNo);
		Intent in = new Intent(this, DeliveryListActivity.class);
		// CLEAR_TOP brings back an existing DeliveryListActivity instead of stacking another one
		// on top.
		in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		finish();
	}

	/** Posts this consignment's queued photos; each one the back end takes leaves the queue. */
	void uploadPhotos() {
		// Uses the application context, because done has already finished this activity by the
		// time the task runs.
		final Database queue = new Database(getApplicationContext());
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				for (PendingImageModel image : queue.returnPendingImageData()) {
					// The trailing "_" keeps consignment "12" from picking up the photos of "123".
					if (image.getavcvID().startsWith(consignmentNo + "_")) {
						try {
							JSONObject obj = new JSONObject();
							obj.put("CNo", consignmentNo);
							obj.put("ImageFileType", image.getimageFileType());
							obj.put("ByteImage", image.getfileStream());
							obj.put("ImageExtension", image.getimageExtension());
							String result = Utilz.requestPostImage(IMAGE_URL, obj, DeliveryToConsignee.this);
							// A false Result or an exception leaves the image queued, and the loop
							// moves on to the next one.
							if (new JSONObject(result).getString("Result").equalsIgnoreCase("true")) {
								queue.deletePendingImageData(image.getavcvID());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				return null;
			}
		}.execute();
	}
}
