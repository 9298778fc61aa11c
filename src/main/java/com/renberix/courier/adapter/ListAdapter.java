/*
 * Builds one list row per delivery, showing its consignment number, a 1-based counter and a
 * checkbox. Each checkbox state is kept in two places: the item's ischeckd field and the static
 * array, indexed by position.
 */
package com.renberix.courier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.renberix.courierservices.DeliveryBaseClass;
import com.renberix.courierservices.R;

import java.util.ArrayList;

public class ListAdapter extends ArrayAdapter<DeliveryBaseClass> {
	Context ctx;
	DeliveryBaseClass de;
	ArrayList<DeliveryBaseClass> arr;
	/**
	 * Shared by every instance and replaced whenever a new adapter is built. It is sized to the
	 * list at construction, so it holds one flag for each position that existed then.
	 */
	public static boolean[] array;

	public ListAdapter(Context ctx, ArrayList<DeliveryBaseClass> listContent) {
		super(ctx, R.layout.down_customconsignment_booking, listContent);
		this.ctx = ctx;
		this.arr = listContent;
		array = new boolean[listContent.size()];
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call, and convertView is not used.
		View rowView = inflater.inflate(
				R.layout.down_customconsignment_booking, parent, false);
		EditText tv = (EditText) rowView
				.findViewById(R.id.consignment_no_pendingbooking);
		tv.setText("" + arr.get(position).getConsignmentno());
		TextView tvc = (TextView) rowView.findViewById(R.id.counterPending);
		// Position 0 is shown as "1 :", position 4 as "5 :".
		tvc.setText((position + 1) + " :");
		de = new DeliveryBaseClass();
		CheckBox check = (CheckBox) rowView.findViewById(R.id.check);
		// The restored state is set before the listener is attached, so restoring it fires no
		// callback and writes nothing back.
		check.setChecked(arr.get(position).ischeckd);
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					arr.get(position).ischeckd = true;
					array[position] = true;
				} else {
					array[position] = false;
					arr.get(position).ischeckd = false;
				}
			}
		});
		return rowView;
	}

}
