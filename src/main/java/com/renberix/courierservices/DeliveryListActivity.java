/*
 * Shows the deliveries read from DataBaseClass in a list and lets the user narrow them by
 * consignment-number prefix, typed in or filled in from a barcode scan. Two ListViews share the
 * screen: listview shows deliveryList through MyAdapter, and listviewSearch shows the filtered
 * deliveryListSearch through MyAdapterSearch. The text watcher decides which of the two is
 * visible. Tapping a row in either list copies that delivery's fields into extras for
 * DeliveryToConsignee and finishes this activity. The pending-delivery button opens
 * PendingDeliveryList only when Database reports offline delivery data, and onRestart reloads
 * deliveryList and rebinds listview.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberix.model.DeliveryListBaseClass;

import java.util.ArrayList;
import java.util.List;

public class DeliveryListActivity extends Activity
{
	/**
	 * Full delivery list from the database. It is replaced, not changed in place, in onCreate and
	 * onRestart. MyAdapter reads this field on each call instead of keeping its own copy, and the
	 * listview click handler indexes it by row position.
	 */
	List<DeliveryListBaseClass> deliveryList=new ArrayList<DeliveryListBaseClass>();
	/**
	 * Null until the first text change builds it. MyAdapterSearch and the listviewSearch click
	 * handler both index it by row position.
	 */
	List<DeliveryListBaseClass>deliveryListSearch;
	Button pendingdelivery;
	EditText search;
	ListView listview,listviewSearch;
	/**
	 * Kept as a field so onRestart can query the same helper again.
	 */
	DataBaseClass dbclass;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.deliverylist);
	
	
		search = (EditText) findViewById(R.id.search);
		
		dbclass=new DataBaseClass(DeliveryListActivity.this);
		
		deliveryList.clear();
		// The list cleared above is dropped here in favour of the list the query returns.
		deliveryList=dbclass.getDeliveryListDetails();
		
		// An empty result only shows a toast. The adapter is still bound and simply shows no rows.
		if(deliveryList.size()==0)
		{
			Toast.makeText(DeliveryListActivity.this, getResources().getString(R.string.no_detail_found), Toast.LENGTH_LONG).show();
		}
		listview=(ListView)findViewById(R.id.deliverymodulelistview);
		listviewSearch =(ListView)findViewById(R.id.deliverymodulelistviewSearch);
		pendingdelivery=(Button)findViewById(R.id.pendingdelivery);
		
		
		listview.setAdapter(new MyAdapter(getApplicationContext()));
		
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				Log.e("listview", "listview");
				Intent in=new Intent(DeliveryListActivity.this, DeliveryToConsignee.class);
				// Position maps straight into deliveryList because MyAdapter renders that list in
				// the same order. Every field is turned into a string extra with toString, so each
				// getter must return a non-null value.
				in.putExtra("consignment_no", deliveryList.get(position).getConsignment_no().toString());
				in.putExtra("consignee_name", deliveryList.get(position).getConsignee_name().toString());
				in.putExtra("consignee_address", deliveryList.get(position).getConsignee_address().toString());
				in.putExtra("telephone", deliveryList.get(position).getTelephone().toString());
				in.putExtra("weight", deliveryList.get(position).getWeight().toString());
				in.putExtra("no_of_pieces", deliveryList.get(position).getPieces().toString());
				in.putExtra("con_year", deliveryList.get(position).getCon_year().toString());
				in.putExtra("origin", deliveryList.get(position).getorigin().toString());
				in.putExtra("drsno", deliveryList.get(position).getdrsno().toString());
				in.putExtra("sno", deliveryList.get(position).getsno().toString());
				in.putExtra("rcode", deliveryList.get(position).getrcode().toString());
				in.putExtra("bcode", deliveryList.get(position).getbcode().toString());
				in.putExtra("staff", deliveryList.get(position).getstaff().toString());
				in.putExtra("route", deliveryList.get(position).getroute().toString());
				in.putExtra("opcode", deliveryList.get(position).getopcode().toString());
				in.putExtra("drmks", deliveryList.get(position).getdrmks().toString());
				in.putExtra("dtime", deliveryList.get(position).getdtime().toString());
				in.putExtra("stamp", deliveryList.get(position).getstamp().toString());
				in.putExtra("stncode", deliveryList.get(position).getstncode().toString());
				in.putExtra("idproofname", deliveryList.get(position).getidproofname().toString());
				in.putExtra("idproofnumber", deliveryList.get(position).getidproofnumber().toString());
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				// Finishing removes this screen, so going back from DeliveryToConsignee does not
				// return to it through the back stack.
				finish();
			
			}
		});

		pendingdelivery.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v) 
			{
				Database myDatabase = new Database(DeliveryListActivity.this);
				
				// Database is a separate helper from dbclass. Only the size of its offline
				// delivery data matters here, and zero rows show the no_file toast.
				if(myDatabase.getOfflineDeliveryData().size()==0)
				{
					Toast.makeText(DeliveryListActivity.this, getResources().getString(R.string.no_file), Toast.LENGTH_LONG).show();
				}
				else
				{
					Intent in=new Intent(DeliveryListActivity.this,PendingDeliveryList.class);
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Unlike the row clicks, this path does not finish, so coming back later
					// triggers onRestart and a fresh load of the list.
					startActivity(in);
				}

			}
		});


		search.setInputType(InputType.TYPE_CLASS_TEXT);
		
		search.setOnTouchListener(new View.OnTouchListener() 
		{	
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Reset the input type and pass the touch on to the field itself
				search.setInputType(InputType.TYPE_CLASS_TEXT);
				
				search.onTouchEvent(event);
				// Returning true stops further dispatch, so the explicit onTouchEvent call above
				// is the only way the field handles this touch.
				return true;
			}
		});
		

		search.addTextChangedListener(new TextWatcher() 
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Reads the field's own text, which matches the s argument for this callback.
				String searchText = search.getEditableText().toString();
	
				// A new list is built on every keystroke. MyAdapterSearch reads this field, so
				// showSearchList must bind a fresh adapter afterwards.
				deliveryListSearch = new ArrayList<DeliveryListBaseClass>();

				// Keep the deliveries whose consignment number starts with the typed text
				for (int i = 0; i < deliveryList.size(); i++) 
				{

					
					// The match is a case-sensitive prefix test. Empty text keeps every delivery.
					// For example, "AB" keeps "AB123" but not "ab123" or "XAB1".
					if (deliveryList .get(i).getConsignment_no().startsWith(searchText)) 
					{
						deliveryListSearch.add(deliveryList.get(i));
					}
				}
				// showSearchList always shows the search list. The check below must come after
				// it so that empty text switches back to the full list.
				showSearchList();
				if (searchText.length() == 0) 
				{
					listview.setVisibility(View.VISIBLE);
					listviewSearch.setVisibility(View.GONE);

				} 
				else 
				{
					listview.setVisibility(View.GONE);
					listviewSearch.setVisibility(View.VISIBLE);

				}




			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) 
			{
			}

			@Override
			public void afterTextChanged(Editable s) 
			{

			}

		});
		
		listviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				Intent in=new Intent(DeliveryListActivity.this, DeliveryToConsignee.class);
				Log.e("listview1", "listview1");
				// Position indexes deliveryListSearch. Each keystroke binds a new MyAdapterSearch
				// to the newly built list, so the rows on screen and this list stay in step.
				in.putExtra("consignment_no", deliveryListSearch.get(position).getConsignment_no().toString());
				in.putExtra("consignee_name", deliveryListSearch.get(position).getConsignee_name().toString());
				in.putExtra("consignee_address", deliveryListSearch.get(position).getConsignee_address().toString());
				in.putExtra("telephone", deliveryListSearch.get(position).getTelephone().toString());
				in.putExtra("weight", deliveryListSearch.get(position).getWeight().toString());
				in.putExtra("no_of_pieces", deliveryListSearch.get(position).getPieces().toString());
				in.putExtra("con_year", deliveryListSearch.get(position).getCon_year().toString());
				in.putExtra("origin", deliveryListSearch.get(position).getorigin().toString());
				in.putExtra("drsno", deliveryListSearch.get(position).getdrsno().toString());
				in.putExtra("sno", deliveryListSearch.get(position).getsno().toString());
				in.putExtra("rcode", deliveryListSearch.get(position).getrcode().toString());
				in.putExtra("bcode", deliveryListSearch.get(position).getbcode().toString());
				in.putExtra("staff", deliveryListSearch.get(position).getstaff().toString());
				in.putExtra("route", deliveryListSearch.get(position).getroute().toString());
				in.putExtra("opcode", deliveryListSearch.get(position).getopcode().toString());
				in.putExtra("drmks", deliveryListSearch.get(position).getdrmks().toString());
				in.putExtra("dtime", deliveryListSearch.get(position).getdtime().toString());
				in.putExtra("stamp", deliveryListSearch.get(position).getstamp().toString());
				in.putExtra("stncode", deliveryListSearch.get(position).getstncode().toString());
				in.putExtra("idproofname", deliveryListSearch.get(position).getidproofname().toString());
				in.putExtra("idproofnumber", deliveryListSearch.get(position).getidproofnumber().toString());
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
                finish();
			}
		});


	}
	/**
	 * Starts an external scanner through an implicit action, using request code 1, which
	 * onActivityResult checks. If no installed app handles the action, startActivityForResult
	 * throws, and the catch shows the exception text in a toast instead of crashing.
	 */
	public void performScan(View v) 
	{

		try {
			Intent intent = new Intent("com.google.zxing.client.android.SCAN");

			intent.putExtra("SCAN_MODE", "QR_CODE_MODE,PRODUCT_MODE");
			startActivityForResult(intent, 1);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.error) + e,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		// Result of the barcode scan started in performScan
		if (requestCode == 1) 
		{
			// A cancelled scan closes this whole activity, not just the scan.
			if (resultCode == RESULT_CANCELED) 
			{
				finish();
			}
			// This check is separate from the one above. A result code that is neither value
			// changes nothing.
			if (resultCode == RESULT_OK) 
			{
				String contents = intent.getStringExtra("SCAN_RESULT");
				System.out.println("");
				// setText fires onTextChanged, so the scanned text filters the list exactly as
				// typing it would.
				search.setText(contents);

			}
		}
	}
	
	/**
	 * Inflates a new row view on every getView call without reusing convertView. getItem and
	 * getItemId return fixed placeholders, so the click handlers look rows up by position in the
	 * list instead.
	 */
	class MyAdapter extends BaseAdapter 
	{
		Context mContext;

		public MyAdapter(Context applicationContext) 
		{
			mContext=applicationContext;
		}

		@Override
		public int getCount()
		{
			// The field is read at call time, so the count always reflects whichever list
			// deliveryList currently holds.
			return deliveryList.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View v=((LayoutInflater) DeliveryListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customdeliverylist, null);
			TextView consignor=(TextView)v.findViewById(R.id.consignor_delivery);
			TextView counter=(TextView)v.findViewById(R.id.counter);
			TextView consignorname=(TextView)v.findViewById(R.id.consignorname_delivery);
			TextView consignoraddress=(TextView)v.findViewById(R.id.consignoraddress_delivery);
			
			consignor.setText(" "+deliveryList.get(position).getConsignment_no());
			consignorname.setText(" "+deliveryList.get(position).getConsignee_name());
			consignoraddress.setText(" "+deliveryList.get(position).getConsignee_address());
			// Java evaluates left to right, so 1+position is integer addition before string
			// concatenation: position 0 shows "1 :" and position 4 shows "5 :", not "14 :".
			counter.setText(1+position+" :");
			
			return v;
		}
		
	}

	/**
	 * Same row layout as MyAdapter, but it reads deliveryListSearch. Its numbering restarts at 1
	 * within the filtered results, so a delivery can show a different number than in the full
	 * list.
	 */
	class MyAdapterSearch extends BaseAdapter 
	{
		Context mContext;

		public MyAdapterSearch(Context applicationContext) 
		{
			mContext=applicationContext;
		}

		@Override
		public int getCount()
		{
			// Precondition: deliveryListSearch must be non-null, which holds because
			// showSearchList is only called after onTextChanged builds the list.
			return deliveryListSearch.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View v=((LayoutInflater) DeliveryListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customdeliverylist, null);
			TextView counter=(TextView)v.findViewById(R.id.counter);
			TextView consignor=(TextView)v.findViewById(R.id.consignor_delivery);
			TextView consignorname=(TextView)v.findViewById(R.id.consignorname_delivery);
			TextView consignoraddress=(TextView)v.findViewById(R.id.consignoraddress_delivery);
			
			consignor.setText(" "+deliveryListSearch.get(position).getConsignment_no());
			consignorname.setText(" "+deliveryListSearch.get(position).getConsignee_name());
			consignoraddress.setText(" "+deliveryListSearch.get(position).getConsignee_address());
			counter.setText(1+position +" :");
			
			
			return v;
		}
		
	}

	/**
	 * Always switches to the search list and binds a new adapter. The caller then sets the final
	 * visibility based on whether the search text is empty.
	 */
	private void showSearchList() 
	{
		
		listview.setVisibility(View.GONE);
		listviewSearch.	setVisibility(View.VISIBLE);
		// The context passed in is only stored. getView inflates through the activity's own
		// inflater service.
		listviewSearch.setAdapter(new MyAdapterSearch(getApplicationContext()));
	

	}
	
	/**
	 * Runs when the stopped activity comes back to the foreground, such as returning from
	 * PendingDeliveryList. It reloads from dbclass and binds a new MyAdapter so listview shows the
	 * fresh rows.
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		deliveryList.clear();
		deliveryList = dbclass.getDeliveryListDetails();
		listview.setAdapter(new MyAdapter(getApplicationContext()));
		if(deliveryList.size() == 0)
		{
			Toast.makeText(DeliveryListActivity.this, getResources().getString(R.string.no_detail_found), Toast.LENGTH_LONG).show();
		}
	}
}
