/*
 * Lists Common items in spinners and auto-complete fields through the spinner_text_view layout.
 * The closed view is restyled to black 15sp text and given the item's status text. Drop-down rows
 * keep the base adapter's text but may wrap and use 13sp.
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
import com.renberix.model.Common;

import java.util.ArrayList;

public class CommonAdapter extends ArrayAdapter<Common> {
	Context ctx;
	/**
	 * Same list the base adapter holds, so getView can index it by the position it is given.
	 */
	ArrayList<Common> arr;
	boolean flag = false;

	public CommonAdapter(Context ctx, ArrayList<Common> listContent) {
		super(ctx, R.layout.spinner_text_view, listContent);
		this.ctx = ctx;
		this.arr = listContent;
		Log.d("ListSize", "" + listContent.size());
		Log.e("ListSize", "" + listContent.size());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		((TextView) v).setTextSize(15);
		((TextView) v).setTextColor(Color.BLACK);
		((TextView) v).setGravity(Gravity.CENTER_VERTICAL);
		((TextView) v).setText(arr.get(position).status);
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View v = super.getDropDownView(position, convertView, parent);
		((TextView) v).setGravity(Gravity.CENTER_VERTICAL);
		((TextView) v).setSingleLine(false);
		((TextView) v).setTextSize(13);
		return v;
	}

	@Override
	public int getPosition(Common item) {
		return super.getPosition(item);
	}

}
