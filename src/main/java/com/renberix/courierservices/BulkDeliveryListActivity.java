/*
 * Shows the stored delivery records from DataBaseClass as a checkable list and reloads them on
 * restart. Tapping a row sends that record's fields to DeliveryToConsignee as intent extras and
 * closes this screen. The deliver button needs at least one checked row; it adds the checked rows
 * to the static count and opens BulkDeliveryToConsignee. Checked state lives on each record's
 * ischecked flag and is mirrored in the static array, and the adapter's checkbox listener writes
 * both.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberix.courier.util.Util;
import com.renberix.model.DeliveryListBaseClass;

import java.util.ArrayList;
import java.util.List;

public class BulkDeliveryListActivity extends Activity {
	DataBaseClass dbclass;
	/**
	 * Static, so the list and its ischecked flags can be reached through the class rather than an
	 * instance; row positions index straight into it.
	 */
	public static List<DeliveryListBaseClass> deliveryList = new ArrayList<DeliveryListBaseClass>();
	ListView listview;
	Button deliver;
	public boolean isTrue;
	/**
	 * Parallel to deliveryList: array[i] mirrors row i's ischecked flag, and it is reallocated at
	 * the current list size whenever an adapter is built.
	 */
	public static boolean[] array;
	/**
	 * Number of checked rows tallied at the last deliver click, e.g. 3 when three of five rows are
	 * ticked.
	 */
	public static int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bulkdeliverylist);
		dbclass = new DataBaseClass(this);
		// Empties the shared list before the field is pointed at the freshly loaded details.
		deliveryList.clear();
		deliveryList = dbclass.getDeliveryListDetails();
		if (deliveryList.size() == 0) {
			Toast.makeText(this,
					getResources().getString(R.string.no_detail_found),
					Toast.LENGTH_LONG).show();
		}
		listview = (ListView) findViewById(R.id.deliverymodulelistview);
		deliver = (Button) findViewById(R.id.deliver);

		listview.setAdapter(new MyAdapter(getApplicationContext()));

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent in = new Intent(BulkDeliveryListActivity.this,
						DeliveryToConsignee.class);
				// Each getter must return non-null here, because toString is called on every value
				// passed along.
				in.putExtra(
						"consignment_no",
						deliveryList.get(position).getConsignment_no()
								.toString());
				in.putExtra(
						"consignee_name",
						deliveryList.get(position).getConsignee_name()
								.toString());
				in.putExtra(
						"consignee_address",
						deliveryList.get(position).getConsignee_address()
								.toString());
				in.putExtra("telephone", deliveryList.get(position).getTelephone()
						.toString());
				in.putExtra("weight", deliveryList.get(position).getWeight()
						.toString());
				in.putExtra("no_of_pieces", deliveryList.get(position).getPieces()
						.toString());
				in.putExtra("con_year", deliveryList.get(position).getCon_year()
						.toString());
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);

				// finish removes this list from the back stack, so leaving the detail screen does
				// not come back to it.
				finish();
			}
		});

		deliver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The first pass only decides whether any row is checked, and it stops at the
				// first hit.
				isTrue = false;
				for (int i = 0; i < deliveryList.size(); i++) {
					if (deliveryList.get(i).ischecked) {
						isTrue = true;
						break;
					} else {
						isTrue = false;
					}
				}

				if (isTrue) {
					// The second pass adds every checked row to count; count is not cleared here,
					// so the tally starts from the zero set in onResume.
					for (int i = 0; i < deliveryList.size(); i++) {
						if (deliveryList.get(i).ischecked) {
							count++;
						}
					}
					Intent in = new Intent(BulkDeliveryListActivity.this,
							BulkDeliveryToConsignee.class);
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				} else {
					Util.showTst(BulkDeliveryListActivity.this, "Please select atleast one");
					
				}

			}
		});

	}

	/**
	 * Has the single-View signature that a layout onClick attribute needs. It opens the pending
	 * list only when the offline table holds at least one row whose id does not start with book.
	 */
	public void performPendingDelivery(View v) {

		Database myDatabase = new Database(this);
		if (myDatabase.getOfflineDeliveryData().size() == 0) {
			Toast.makeText(this,
					getResources().getString(R.string.no_file),
					Toast.LENGTH_LONG).show();
		} else {
			Intent in = new Intent(this,
					PendingDeliveryList.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		}

	}

	class MyAdapter extends BaseAdapter {
		Context mContext;

		public MyAdapter(Context applicationContext) {
			mContext = applicationContext;
			// Sized once per adapter, so onRestart builds a new adapter after reloading to keep
			// the array length equal to the list size.
			array = new boolean[deliveryList.size()];
		}

		@Override
		public int getCount() {
			return deliveryList.size();
		}

		@Override
		public Object getItem(int position) {
			// getView reads rows by position straight from deliveryList, so it does not use these
			// stubs.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row view is inflated on every call; convertView is not reused.
			View v = li.inflate(R.layout.bulk_customdeliverylist, null);

			TextView consignor = (TextView) v
					.findViewById(R.id.consignor_delivery);

			TextView counter = (TextView) v
					.findViewById(R.id.counter);

			TextView consignorname = (TextView) v
					.findViewById(R.id.consignorname_delivery);
			TextView consignoraddress = (TextView) v
					.findViewById(R.id.consignoraddress_delivery);

			consignor.setText(" " + deliveryList.get(position).getConsignment_no());
			consignorname.setText(" "
					+ deliveryList.get(position).getConsignee_name());
			consignoraddress.setText(" "
					+ deliveryList.get(position).getConsignee_address());

			// Shows a 1-based index, so position 0 reads 1 :.
			counter.setText((position + 1) + " :");

			CheckBox check = (CheckBox) v.findViewById(R.id.check);

			// Restores the saved tick before the listener is attached, so this call does not
			// trigger the listener's write-back.
			check.setChecked(deliveryList.get(position).ischecked);
			check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						deliveryList.get(position).ischecked = true;
						array[position] = true;
					} else {
						deliveryList.get(position).ischecked = false;
						array[position] = false;
					}
				}
			});

			return v;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the records and rebuilds the adapter, so the array is resized to match the new
		// list.
		count = 0;
		deliveryList.clear();
		deliveryList = dbclass.getDeliveryListDetails();
		listview.setAdapter(new MyAdapter(getApplicationContext()));
		if (deliveryList.size() == 0) {
			Toast.makeText(this,
					getResources().getString(R.string.no_detail_found),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also zeroed here because onResume runs after onCreate as well as after onRestart.
		count = 0;
	}

}
