/*
 * Supplies spinner rows for AttendanceModel items, using the spinner_text_view layout for both the
 * closed view and the drop-down list, and shows each item's text field on its row.
 */
package com.renberix.courier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renberix.courierservices.R;
import com.renberix.model.AttendanceModel;

import java.util.ArrayList;

public class AttandenceAdapter extends ArrayAdapter<AttendanceModel> {
	Context ctx;
	ArrayList<AttendanceModel> arr;
	boolean flag = false;

	public AttandenceAdapter(Context ctx, ArrayList<AttendanceModel> listContent) {
		super(ctx, R.layout.spinner_text_view, listContent);
		this.ctx = ctx;
		this.arr = listContent;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base view is cast to TextView, so the root of spinner_text_view must be a TextView.
		// Its text is then overwritten so the model's text field is shown rather than what the
		// base adapter put there.
		View v = super.getView(position, convertView, parent);
		((TextView) v).setTextSize(15);
		Log.e("", position + "");
		((TextView) v).setTextColor(Color.BLACK);
		((TextView) v).setGravity(Gravity.CENTER_VERTICAL);
		((TextView) v).setText(arr.get(position).text);
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Drop-down rows may wrap onto several lines and use size 13, against 15 in the closed
		// view.
		View v = super.getDropDownView(position, convertView, parent);
		((TextView) v).setGravity(Gravity.CENTER_VERTICAL);
		((TextView) v).setSingleLine(false);
		((TextView) v).setTextSize(13);
		((TextView) v).setText(arr.get(position).text);
		return v;
	}

	@Override
	public int getPosition(AttendanceModel item) {
		return super.getPosition(item);
	}

}
