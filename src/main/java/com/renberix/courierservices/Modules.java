/*
 * Home screen shown after login: it displays the signed-in user's details and offline counters,
 * opens the booking, delivery, bulk delivery and attendance screens, and syncs server data into
 * the local database. Reference data is synced by a chain of AsyncTasks. Each task downloads one
 * list, stores it in a static Util field and in dbclass inside a transaction, moves the shared
 * ProgressDialog pbar forward, and starts the next task only on success. Pending booking and
 * attendance requests stored in Database are replayed as GET requests, and each row is deleted
 * once the server answers with Result "true". The run sheet is downloaded by DeliveryListAsync,
 * which can start from the menu, from a push-opened intent or from a broadcast; the broadcast
 * receiver is registered in onResume and unregistered in onPause. After each change, refreshCounts
 * reloads the lists that the delivery handlers read and redraws the counters.
 */
package com.renberix.courierservices;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.renberix.courier.net.ResponseParser;
import com.renberix.courier.prefs.Prefs;
import com.renberix.courier.util.ClsGeneral;
import com.renberix.courier.util.Util;
import com.renberix.courier.util.Utilz;
import com.renberix.model.BookingBaseClass;
import com.renberix.model.DeliveryListBaseClass;
import com.renberix.model.Pending_Attendance;
import com.renberix.model.Pending_Url;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared between the lifecycle methods, the menu handlers and the inner AsyncTasks. The
 * tasks' onPostExecute methods run on the UI thread, so they touch dbclass, pbar and the views
 * without locking.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class Modules extends Activity {

	Button bookingButton, deliveryButton, btnAttendance;
	Context mContext;
	SharedPreferences pref;
	/**
	 * userid_m, mobile_m and gmt_m are loaded from the "pref" file in onCreate, with "" as the
	 * default for each missing key.
	 */
	String userid_m, mobile_m, gmt_m, hostname;
	/**
	 * Loaded from the integer keys "OrigLcnId" and "hostid" in onCreate; each defaults to 0.
	 */
	int originid_m, hostid_m;
	/**
	 * Set in onCreate. It decides two things: whether the title bar is removed, and whether the
	 * in-layout top bar or the action bar carries the header.
	 */
	boolean isMenuPresent = false;
	/**
	 * LogReguest reports this object's message and stack trace. In the shown code it is the
	 * instance created here.
	 */
	Exception er = new Exception();
	/**
	 * Static, so every instance of the screen shares one value. LogReguest sends it as
	 * "ServiceCall".
	 */
	static String method;
	/**
	 * True when the launching intent carries the extra "fromGcm"=true. DeliveryListAsync also
	 * reads it to decide whether to open the delivery list after it saves the rows.
	 */
	public boolean fromGcm;

	/**
	 * Opens the same "pref" file that pref opens later in onCreate, so writes through either
	 * object are seen by the other.
	 */
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;

	TextView textDeliveyCount;
	TextView textBookCount;
	TextView textOfflineDelivery;
	TextView TPCTitle;
	TextView txtUsername, txtCellNumber, txtVersion, txtAttendanceCount, StnCode;

	/**
	 * Both hold dd/MM/yyyy strings built in onCreate: fromDate is one calendar month before today,
	 * and toDate is today.
	 */
	String fromDate, toDate;

	/**
	 * refreshCounts replaces this with a new instance, so code that reads it after a refresh uses
	 * the new object.
	 */
	DataBaseClass dbclass;
	/**
	 * The six reference lists are only cleared in the shown code, before their tables are wiped.
	 * deliveryArrayList is filled by DeliveryListAsync.
	 */
	ArrayList<HashMap<String, String>> getCarrierList, getServiceList, getDocumentsList, getCustomersList,
			getDestinationList, getReasonList, getRelationList, deliveryArrayList;
	/**
	 * One dialog shared by the whole sync chain. It is created in onResume or in the sync menu
	 * item, each step sets its progress, and it is dismissed either by the step that fails or by
	 * the last step.
	 */
	ProgressDialog pbar;
	/**
	 * A new instance is registered on every onResume and unregistered on every onPause.
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
	 * the two calls must stay paired.
	 */
	MyBroadcastReceiver receiver;

	/**
	 * Run sheet endpoint, built once in onCreate from the "staffCode", "Location" and "StnCode"
	 * preferences joined by "~". For example, the values S1, L2 and X3 make the path end in
	 * "S1~L2~X3".
	 */
	String url;
	TableRow topbar_modules;

	/**
	 * This is null until refreshCounts() first runs.
	 */
	List<DeliveryListBaseClass> pendingDeliveryBaseList;
	/**
	 * Booking rows loaded by refreshCounts at the same moment as pendingDeliveryBaseList.
	 */
	List<BookingBaseClass> pendingArrayList;
	/**
	 * Scratch values, overwritten for each pending row just before its upload task starts. Each
	 * task receives its own copy of the values through the execute arguments.
	 */
	String pendingUrl, uniqueId;

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Up to API 10 the flag is always set. From API 14 on, it is set only when the device has
		// a hardware menu key. On API 12 or 13 the outer test passes but the inner one fails, so
		// the flag stays false.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (ViewConfiguration.get(this).hasPermanentMenuKey())
					isMenuPresent = true;
			}
		} else {
			isMenuPresent = true;
		}

		if (isMenuPresent) {
			// requestWindowFeature must come before setContentView, or Android throws an
			// AndroidRuntimeException.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.modules);

		fromGcm = getIntent().getBooleanExtra("fromGcm", false);

		textDeliveyCount= (TextView) findViewById(R.id.textDeliveyCount);
		textBookCount= (TextView) findViewById(R.id.textBookCount);
		textOfflineDelivery= (TextView) findViewById(R.id.textOfflineDelivery);
		TPCTitle= (TextView) findViewById(R.id.TPCTitle);
		// Loads the stored Prefs values before anything on this screen reads Prefs, for example
		// the logout handler that resets isAllreadyLogin.
		Prefs.getInstance().loadPrefs(getApplicationContext());
		mContext = this;
		btnAttendance= (Button) findViewById(R.id.btnAttendance);

		topbar_modules = (TableRow) findViewById(R.id.topbar_modules);
		sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
		hostname = sharedPreferences.getString("hostname", "");
		txtUsername= (TextView) findViewById(R.id.txtUsername);
		StnCode= (TextView) findViewById(R.id.StnCode);
		txtCellNumber= (TextView) findViewById(R.id.txtCellNumber);
		txtVersion= (TextView) findViewById(R.id.txtVersion);
		txtAttendanceCount= (TextView) findViewById(R.id.txtAttendanceCount);

		try {
			// Compares the stored "ParamValue" preference with the installed versionName, ignoring
			// case. When they differ, the dialog's Ok button closes the screen. Dismissing the
			// dialog with Back leaves the screen open, because the dialog is cancelable by
			// default.
			if(!ClsGeneral.getPreferences(mContext, "ParamValue").equalsIgnoreCase(getPackageManager().getPackageInfo(getPackageName(), 0).versionName)){
				AlertDialog.Builder alert = new AlertDialog.Builder(Modules.this);
				alert.setTitle("Version");

				alert.setMessage("Current App Version : "+ClsGeneral.getPreferences(mContext, "ParamValue")+"\nYour App Version : "+getPackageManager().getPackageInfo(getPackageName(), 0).versionName+"\nYou are requested to install latest app.\nContact admin@vendor.example");
				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});

				// A failure to show the dialog is only printed, and the screen carries on without
				// the version warning.
				try {
					alert.show();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		txtUsername.setText("User : "+ClsGeneral.getPreferences(mContext, "UserName"));
		txtCellNumber.setText("Phone : "+ClsGeneral.getPreferences(mContext, "mobile_no"));
		txtVersion.setText("Version : "+ClsGeneral.getPreferences(mContext, "ParamValue"));
		StnCode.setText("Station Code : "+ClsGeneral.getPreferences(mContext, "StnCode"));

		// Calendar.add clamps the day of month, so the 31st of a month becomes the last day of the
		// shorter month before it. SimpleDateFormat uses the default locale.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		Date result = cal.getTime();
		fromDate = new SimpleDateFormat("dd/MM/yyyy").format(result);
		Date cDate = new Date();
		toDate = new SimpleDateFormat("dd/MM/yyyy").format(cDate);
		// refreshCounts() must run before either delivery handler fires, because those handlers
		// read pendingDeliveryBaseList, which only refreshCounts() assigns.
		refreshCounts();

		// The action bar branch runs only when the title feature was not removed above, which is
		// what lets getActionBar return the bar that is configured here.
		if (isMenuPresent) {
			topbar_modules.setVisibility(View.VISIBLE);
		} else {
			topbar_modules.setVisibility(View.GONE);
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setIcon(R.drawable.softpalimage);
			LayoutInflater inflator = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflator.inflate(R.layout.actionbar, null);

			// This local TextView shadows the hostname field, so the stored host name is read
			// through this.hostname.
			TextView hostname = (TextView) v.findViewById(R.id.hostname);
			hostname.setText("" + this.hostname);
			actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.topbar));
			actionBar.setCustomView(v);
		}

		final String staffCode = ClsGeneral.getPreferences(mContext, "staffCode");
		Log.e("staffCode", staffCode);

		url = "https://courier.example/BookingService.svc/dispRunSheetDetails/"+
				ClsGeneral.getPreferences(mContext, "staffCode") +
				"~" +
				ClsGeneral.getPreferences(mContext, "Location") +
				"~"+ClsGeneral.getPreferences(mContext,
				"StnCode");

		bookingButton = (Button) findViewById(R.id.booking_module);
		deliveryButton = (Button) findViewById(R.id.delivery_modulue);
		// Same "pref" file as sharedPreferences. The int and string fields below are read once
		// here and are not refreshed on resume.
		pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
		userid_m = pref.getString("userid", "");
		originid_m = pref.getInt("OrigLcnId", 0);
		gmt_m = pref.getString("GMTDiff", "");
		mobile_m = pref.getString("mobile_no", "");
		hostid_m = pref.getInt("hostid", 0);
		editor = sharedPreferences.edit();
		getCarrierList = new ArrayList<HashMap<String, String>>();
		getServiceList = new ArrayList<HashMap<String, String>>();
		getDocumentsList = new ArrayList<HashMap<String, String>>();
		getCustomersList = new ArrayList<HashMap<String, String>>();
		getDestinationList = new ArrayList<HashMap<String, String>>();
		getReasonList = new ArrayList<HashMap<String, String>>();
		getRelationList = new ArrayList<HashMap<String, String>>();
		deliveryArrayList = new ArrayList<HashMap<String, String>>();
		// Replaces the dbclass instance that refreshCounts created a few lines earlier.
		dbclass = new DataBaseClass(this);

		// A push-opened launch acts on Util.type. For type 1, the cached reference lists and
		// tables are wiped but no download is started here. For type 2, the delivery table is
		// wiped and reloaded, and DeliveryListAsync then opens DeliveryListActivity because
		// fromGcm is true.
		if (fromGcm) {
			if (Util.type == 1) {
				ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo info = manager.getActiveNetworkInfo();
				// getActiveNetworkInfo returns null when no network is active, so both checks are
				// needed.
				if (info != null && info.isConnected()) {

					getCustomersList.clear();
					getDestinationList.clear();
					getCarrierList.clear();
					getDocumentsList.clear();
					getReasonList.clear();
					getRelationList.clear();
					// Besides the reference tables, this path also calls deleteUrl, which neither
					// the menu sync nor the broadcast receiver calls.
					dbclass.deleteReasonRecords();
					dbclass.deleteRelationRecords();
					dbclass.deleteCustomerRecords();
					dbclass.deleteDestinationRecords();
					dbclass.deleteCarrierServiceRecords();
					dbclass.deleteDocTypeRecords();
					dbclass.deleteUrl();
					dbclass.deleteAbsentReason();
					dbclass.deleteRelationship();
					dbclass.deleteIdproof();
					dbclass.deleteUndeliverReason();
				} else
					Toast.makeText(Modules.this, getResources().getString(R.string.please_enable_internet_connection), Toast.LENGTH_LONG).show();
			} else if (Util.type == 2) {
				ConnectivityManager deliveryManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo deliveryInfo = deliveryManager.getActiveNetworkInfo();
				if (deliveryInfo != null && deliveryInfo.isConnected()) {
					deliveryArrayList.clear();
					dbclass.deleteDeliveryListRecords();
					new DeliveryListAsync().execute();
				} else
					Toast.makeText(Modules.this, getResources().getString(R.string.please_enable_internet_connection), Toast.LENGTH_LONG).show();
			}
		}

		// Opens attendance without any checks.
		btnAttendance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Modules.this,AttendanceActivity.class);
				startActivity(i);
			}
		});

		bookingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Modules.this, BookingActivity.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing BookingActivity in the task is brought
				// forward and the activities above it are finished, so repeated taps do not stack
				// copies.
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
			}
		});

		deliveryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-empty table with an empty pendingDeliveryBaseList means the snapshot taken
				// by the last refreshCounts() call is stale. An empty table still opens the list,
				// after prompting the user to sync.
				if (dbclass.getDeliveryListDetails().size() > 0) {
					if (pendingDeliveryBaseList.size() == 0) {
						Toast.makeText(Modules.this, getResources().getString(R.string.no_file), Toast.LENGTH_LONG).show();
					} else if (pendingDeliveryBaseList.size() > 0) {
						Intent in = new Intent(Modules.this,
								DeliveryListActivity.class);
						in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(in);
					}
				} else {
					Toast.makeText(Modules.this, getResources().getString(R.string.synchronise_Delivery_List_from_menu), Toast.LENGTH_LONG).show();
					Intent in = new Intent(Modules.this,
							DeliveryListActivity.class);
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				}
			}
		});
	}

	/**
	 * Applies the same decision as the delivery button, but opens BulkDeliveryListActivity. The
	 * table is queried again on each call, while pendingDeliveryBaseList is the snapshot from the
	 * last refreshCounts.
	 */
	public void performBulkDelivery(View v) {
		if (dbclass.getDeliveryListDetails().size() > 0) {
			if (pendingDeliveryBaseList.size() == 0) {
				Toast.makeText(Modules.this, getResources().getString(R.string.no_file), Toast.LENGTH_LONG).show();
			} else if (pendingDeliveryBaseList.size() > 0) {
				Intent in = new Intent(Modules.this,
						BulkDeliveryListActivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
			}
		} else {
			Toast.makeText(Modules.this, getResources().getString(R.string.synchronise_Delivery_List_from_menu), Toast.LENGTH_LONG).show();
			Intent in = new Intent(Modules.this,
					BulkDeliveryListActivity.class);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		}
	}

	/**
	 * refreshCounts() replaces dbclass with a fresh instance and reloads both pending lists. It
	 * sets TextViews, so it must run on the UI thread.
	 */
	public void refreshCounts() {
		// The pending deliveries counter comes from the dbclass snapshot. The other three counters
		// come from queries on Database, a different helper class.
		dbclass = new DataBaseClass(this);
		pendingDeliveryBaseList = dbclass.getDeliveryListDetails();
		pendingArrayList = dbclass.getBookingDetails();
		Database db=new Database(this);
		// The attendance count is the size of the list that onResume and the sync menu item also
		// iterate to replay uploads.
		txtAttendanceCount.setText("Offline Attendance : "+db.returnPendingAttendance().size());
		textBookCount.setText(  "Offline Bookings : "+db.countDataBooking());
		textOfflineDelivery.setText("Offline Delivery : "+db.countDataDelivery());
		textDeliveyCount.setText("Pending Deliveries : "+pendingDeliveryBaseList.size());
	}

	@Override
	protected void onResume() {
		// Each resume builds a new Database helper, which is used to read pending attendance
		// below.
		Database dbnew=new Database(this);
		dbnew.showData();
		dbnew.returnData();

		if(Util.isInternetConnected(Modules.this))
		{
			// An empty "isSync" value means the reference data has never been synced here. The
			// flag is set to "true" before the chain starts, so later resumes skip the automatic
			// sync even if the chain then fails.
			if(ClsGeneral.getPreferences(mContext, "isSync").equalsIgnoreCase(""))
			{
				ClsGeneral.setPreferences(mContext, "isSync", "true");
				pbar = new ProgressDialog(this);
				pbar.setMessage("Synchronizing data, Please wait...");
				pbar.setIndeterminate(false);
				pbar.setMax(100);
				pbar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				pbar.setCancelable(false);
				pbar.setCanceledOnTouchOutside(false);
				pbar.show();
				// Starting point of the 14-point steps that the chain continues.
				pbar.setProgress(14);
				// Each download task starts the next one and advances the progress bar
				new GetAbsentReason().execute(getResources().getString(R.string.absent_reason_url));
			}
			// Pending attendance is replayed on every resume while online. On API 11 and later,
			// AsyncTask.execute runs tasks one at a time on a shared serial executor, so these
			// uploads queue with the sync chain.
			ArrayList<Pending_Attendance> pendingAttendance=dbnew.returnPendingAttendance();
			for(int i=0;i<pendingAttendance.size();i++){
				uniqueId= pendingAttendance.get(i).getidd();
				pendingUrl = pendingAttendance.get(i).geturl();
				Log.d("", pendingUrl);
				new UploadPendingAttendance().execute(pendingUrl, uniqueId);
			}
		}

		// Runs before any upload started above has finished, so it shows the counts from before
		// the uploads. Each successful upload calls refreshCounts again.
		refreshCounts();

		// The receiver listens only for the action "com.my.app.blinkled" and only while the screen
		// is resumed.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.my.app.blinkled");
		receiver = new MyBroadcastReceiver();
		registerReceiver(receiver, intentFilter);
		super.onResume();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean handled = false;
		Intent in = null;
		switch (item.getItemId()) {
			// Clears the cached lists and reference tables, replays the pending booking and
			// attendance requests, then starts the download chain. Pending URLs are not wiped
			// here, so a row stays stored until its own upload succeeds.
			case R.id.bookingDataSync:
				ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo info = manager.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					pbar = new ProgressDialog(this);
					pbar.setMessage("Synchronizing data, Please wait...");
					pbar.setIndeterminate(false);
					pbar.setMax(100);
					pbar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					pbar.setCancelable(false);
					pbar.setCanceledOnTouchOutside(false);
					pbar.show();
					getCustomersList.clear();
					getDestinationList.clear();
					getCarrierList.clear();
					getDocumentsList.clear();
					getReasonList.clear();
					getRelationList.clear();
					dbclass.deleteReasonRecords();
					dbclass.deleteRelationRecords();
					dbclass.deleteCustomerRecords();
					dbclass.deleteDestinationRecords();
					dbclass.deleteCarrierServiceRecords();
					dbclass.deleteDocTypeRecords();
					dbclass.deleteAbsentReason();
					dbclass.deleteRelationship();
					dbclass.deleteIdproof();
					dbclass.deleteUndeliverReason();
					Database dbnew=new Database(this);
					ArrayList<Pending_Url> pending=dbnew.returnData();
					// Each pending booking request gets its own task. A row is deleted only when
					// the server's JSON has Result "true".
					for(int i=0;i<pending.size();i++){
						uniqueId= pending.get(i).getidd();
						pendingUrl = pending.get(i).geturl();
						new UploadPendingData().execute(pendingUrl, uniqueId);
					}
					ArrayList<Pending_Attendance> pendingAttendance=dbnew.returnPendingAttendance();
					for(int i=0;i<pendingAttendance.size();i++){
						uniqueId= pendingAttendance.get(i).getidd();
						pendingUrl = pendingAttendance.get(i).geturl();
						new UploadPendingAttendance().execute(pendingUrl, uniqueId);
					}
					// The uploads above are queued ahead of the chain's first download.
					pbar.setProgress(14);
					new GetAbsentReason().execute(getResources().getString(R.string.absent_reason_url));
				} else
					Toast.makeText(Modules.this, getResources().getString(R.string.please_enable_internet_connection), Toast.LENGTH_LONG).show();

				handled = true;
				break;
			// Unlike the push-opened and broadcast paths, this item does not call
			// deleteDeliveryListRecords before downloading.
			case R.id.deliveryDataSync:
				ConnectivityManager deliveryManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo deliveryInfo = deliveryManager.getActiveNetworkInfo();
				if (deliveryInfo != null && deliveryInfo.isConnected()) {
					new DeliveryListAsync().execute();
				} else
					Toast.makeText(Modules.this, getResources().getString(R.string.please_enable_internet_connection), Toast.LENGTH_LONG).show();

				handled = true;
				break;
			case R.id.email:
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("plain/text");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@vendor.example", "info@vendor.example"});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback");
				// createChooser lets the user pick the mail app each time, instead of using a
				// saved default.
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				handled = true;
				break;
			case R.id.contact:
				in = new Intent(Modules.this, Contact.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				handled = true;
				break;
			case R.id.about:
				in = new Intent(Modules.this, About.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				handled = true;
				break;
			// Nothing changes until the user presses Ok; Cancel only closes the dialog.
			case R.id.logout:
				AlertDialog.Builder alert = new AlertDialog.Builder(Modules.this);
				alert.setTitle("Logout");
				alert.setMessage("Do you really want to logout?");
				alert.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Logging out clears the in-memory login flag, blanks the "userid"
								// preference, resets "lan" to 0 and deletes the "CourierDatabase"
								// file before finishing. commit writes the preference
								// synchronously.
								Prefs.getInstance().isAllreadyLogin=false;
								ClsGeneral.setPreferences(getApplicationContext(), "userid", "");
								pref.edit().putInt("lan", 0).commit();
								Intent i = new Intent(Modules.this,
										MainActivity.class);
								// startActivity only queues the launch, so the database is deleted
								// and this screen finishes before MainActivity comes up.
								startActivity(i);
								mContext.deleteDatabase("CourierDatabase");
								finish();
							}
						});
				alert.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
				alert.show();
				handled = true;
				break;

			default:
				// Any item not listed falls through to the Activity's default handling, and its
				// result is returned as is.
				handled = super.onOptionsItemSelected(item);

		}
		return handled;
	}

	@Override
	protected void onPause() {
		// Matches the registration in onResume, so the receiver is never left registered after the
		// screen leaves the foreground.
		unregisterReceiver(receiver);
		super.onPause();
	}
	/**
	 * Downloads the run sheet from url; the execute arguments are ignored. Each row marked Result
	 * "1" is stored in the delivery table and added to deliveryArrayList, and the counters are
	 * then refreshed.
	 */
	class DeliveryListAsync extends AsyncTask<String, Void, String> {
		ArrayList<NameValuePair> nameValuePairs;
		ProgressDialog progressDialog;
		String result1;

		DeliveryListAsync() {
			nameValuePairs = new ArrayList<NameValuePair>();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
			progressDialog = ProgressDialog
					.show(mContext, "Please wait...", "");
			progressDialog.setCancelable(false);
			deliveryArrayList.clear();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				result1 = Utilz.executeHttpGet(url);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// A null result means the request threw, so a "Service is down" alert is shown and
			// nothing is written.
			if (result != null) {
				Log.e("result1", result1);
				try {
					JSONArray jarr = new JSONArray(result1);
					dbclass.open();
					dbclass.beginTrans();
					// getString throws JSONException for a missing key, so every key read here
					// must exist on a Result "1" row, even the ones that are not stored. Rows with
					// any other Result value are skipped.
					for (int i = 0; i < jarr.length(); i++) {
						JSONObject jobj = jarr.getJSONObject(i);
						String Result = jobj.getString("Result");
						if (Result.equalsIgnoreCase("1")) {
							String Address = jobj.getString("Address");
							String AreaName = jobj.getString("AreaName");
							String BCode = jobj.getString("BCode");
							String CNo = jobj.getString("CNo");
							String Cnee = jobj.getString("Cnee");
							String DRmks = jobj.getString("DRmks");
							String DTime = jobj.getString("DTime");
							String DUser = jobj.getString("DUser");
							String Delivered = jobj.getString("Delivered");
							String DrsNo = jobj.getString("DrsNo");
							String Flag = jobj.getString("Flag");
							String IdProofName = jobj.getString("IdProofName");
							String IdProofNumber = jobj.getString("IdProofNumber");
							String Latitude = jobj.getString("Latitude");
							String Longitude = jobj.getString("Longitude");
							String Mprn = jobj.getString("Mprn");
							String OpCode = jobj.getString("OpCode");
							String Origin = jobj.getString("Origin");
							String Pcs = jobj.getString("Pcs");
							String Phno = jobj.getString("Phno");
							String RCode = jobj.getString("RCode");
							String RcvdBy = jobj.getString("RcvdBy");
							String Relation = jobj.getString("Relation");
							String Route = jobj.getString("Route");
							String SNo = jobj.getString("SNo");
							String SectNo = jobj.getString("SectNo");
							String Staff = jobj.getString("Staff");
							String Stamp = jobj.getString("Stamp");
							String StnCode = jobj.getString("StnCode");
							String TDate = jobj.getString("TDate");
							String UDate = jobj.getString("UDate");
							String Version = jobj.getString("Version");
							String Weight = jobj.getString("Weight");
							// Seven fields go into the in-memory map under display keys, for
							// example CNo as "ConsignmentNo". Twenty-one fields go to the table.
							HashMap<String, String> hashmap = new HashMap<String, String>();
							hashmap.put("ConsignmentNo", jobj.getString("CNo"));
							hashmap.put("PCount", jobj.getString("Pcs"));
							hashmap.put("ConsigneeName", jobj.getString("Cnee"));
							hashmap.put("ConsigneeAddress", jobj.getString("Address"));
							hashmap.put("WEIGHT", jobj.getString("Weight"));
							hashmap.put("ConsigneePhoneNumber", jobj.getString("Phno"));
							hashmap.put("ConYear", jobj.getString("TDate"));
							deliveryArrayList.add(hashmap);
							dbclass.insertDeliveryDetails(CNo, Cnee, Address,
									Weight, Phno, Pcs, TDate, Origin, DrsNo, SNo, RCode, BCode,
									Staff, Route, OpCode, DRmks, DTime, Stamp, StnCode, IdProofName, IdProofNumber);
						}
					}
					// The inserts are bracketed by beginTrans and setTrans/endTrans, the same
					// pattern the sync tasks use.
					dbclass.setTrans();
					dbclass.endTrans();
					dbclass.close();
					// onPostExecute already runs on the UI thread, so runOnUiThread runs this
					// block at once.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							refreshCounts();
							// Only a push-opened screen jumps straight to the delivery list after
							// a download.
							if (fromGcm) {
								Intent in = new Intent(Modules.this,
										DeliveryListActivity.class);
								in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(in);
							}
						}
					});
				} catch (JSONException e) {
					// A parse error skips the rest of the block, including the refresh, and is
					// only printed.
					e.printStackTrace();
				}
			} else
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
		}
	}




	/**
	 * POSTs a JSON report of the er exception and the static method name to the log_url resource
	 * on the host resource over HTTPS port 443, with a blocking wait dialog shown meanwhile.
	 */
	public class LogReguest extends AsyncTask<Void, Void, Void> {
		ProgressDialog dialog1;
		String resultString = "";
		String loginResult;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog1 = new ProgressDialog(Modules.this);
			dialog1.setMessage(getResources().getString(R.string.wait));
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);
			dialog1.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			HttpParams httpParameters = new BasicHttpParams();
			// Both timeouts are in milliseconds: 5,000,000 ms is 5,000 s, about 83 minutes.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 5000000);
			HttpConnectionParams.setSoTimeout(httpParameters, 5000000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpHost httpHost = new HttpHost(getResources().getString(
					R.string.host), 443, "https");
			HttpPost post = new HttpPost(
					getResources().getString(R.string.log_url));
			post.addHeader("Content-Type", "application/json; charset=utf-8");
			JSONObject obj = new JSONObject();
			StringEntity se = null;
			try {
				obj.put("ExceptionMessage", er.getMessage());
				obj.put("ExceptionStacktrace", Log.getStackTraceString(er));
				obj.put("PNMobileOSType", "1");
				obj.put("ServiceCall", method);
				// If building the entity throws, se stays null and the POST is sent without a
				// body.
				se = new StringEntity(obj.toString(), "utf8");
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			post.setEntity(se);
			try {
				HttpResponse response = httpClient.execute(httpHost, post);
				System.out.println("response:" + response);
				HttpEntity httpEntity = response.getEntity();

				if (httpEntity != null) {

					InputStream instream = httpEntity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(instream));
					StringBuilder sb = new StringBuilder();

					String line = null;
					// readLine strips line endings, so each line is re-appended with "\n",
					// including the last one.
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					resultString = sb.toString();
				}
				// The request is aborted after its body has been read.
				post.abort();

			} catch (Exception e2) {
				e2.printStackTrace();
				Log.v("info", "..." + e2);
				// On any failure resultString becomes null. The wait dialog is still dismissed in
				// onPostExecute.
				resultString = null;
			}
			// Closes the connection, and the stream with it, on every path.
			httpClient.getConnectionManager().shutdown();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog1.dismiss();

		}
	}

	@Override
	public void onBackPressed() {
		// The dialog asks for confirmation before exiting.
		AlertDialog.Builder alert = new AlertDialog.Builder(Modules.this);
		alert.setTitle("Exit");
		alert.setMessage("Do you want to exit from the application.");
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Ok finishes the screen and then kills the whole process, so every other activity
				// of the app ends too.
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		try {
			alert.show();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Geocodes a free-text address in the background and stores the result in addrs[0]. The slot
	 * stays null when the request or the parsing fails.
	 */
	@SuppressWarnings("unused")
	private class GetLocationTask extends AsyncTask<Void, Void, Void> {

		JSONObject jsonObject;
		Address[] addrs = new Address[1];
		String address;

		public GetLocationTask(String address) {
			super();
			this.address = address;
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			getLocationInfo(address);
			return null;
		}

		private void getLocationInfo(String address) {
			// Only spaces are percent-encoded; every other character goes into the query
			// unchanged.
			address = address.replaceAll(" ", "%20");

			Address address2 = null;
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(
					"https://maps.google.com/maps/api/geocode/json?address="
							+ address + "&sensor=false");
			StringBuilder stringBuilder = new StringBuilder();
			try {
				HttpResponse response = client.execute(get);
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream stream = entity.getContent();
					int b;
					// The body is read one byte at a time, and each byte becomes a char of the
					// same numeric value.
					while ((b = stream.read()) != -1) {
						stringBuilder.append((char) b);
					}

					try {

						jsonObject = new JSONObject(stringBuilder.toString());
						address2 = new Address(Locale.getDefault());

						// We can use all the possible data from json response.
						try {
							// Only the first result is used. Components are matched by fixed
							// position: index 0 against "locality", index 2 against
							// "administrative_area_level_1" and index 3 against "country", each by
							// its first type only. For example, if the component at index 2 is
							// first typed "administrative_area_level_2", the admin area stays
							// unset.
							JSONArray componentArray = ((JSONArray) jsonObject
									.get("results")).getJSONObject(0).getJSONArray(
									"address_components");
							String locality = ((JSONArray) ((JSONObject) componentArray
									.get(0)).get("types")).getString(0);
							if (locality.compareTo("locality") == 0) {
								locality = ((JSONObject) componentArray.get(0))
										.getString("long_name");
								address2.setLocality(locality);
							}

							String adminArea = ((JSONArray) ((JSONObject) componentArray
									.get(2)).get("types")).getString(0);
							if (adminArea.compareTo("administrative_area_level_1") == 0) {
								adminArea = ((JSONObject) componentArray.get(2))
										.getString("long_name");
								address2.setAdminArea(adminArea);
							}

							String country = ((JSONArray) ((JSONObject) componentArray
									.get(3)).get("types")).getString(0);
							if (country.compareTo("country") == 0) {
								country = ((JSONObject) componentArray.get(3))
										.getString("long_name");
								address2.setCountryName(country);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Coordinates default to 0.0 when the geometry keys are missing.
					Double lon = 0.0;
					Double lat = 0.0;

					try {
						lon = ((JSONArray) jsonObject.get("results")).getJSONObject(
								0).getJSONObject("geometry")
								.getJSONObject("location").getDouble("lng");

						lat = ((JSONArray) jsonObject.get("results")).getJSONObject(
								0).getJSONObject("geometry")
								.getJSONObject("location").getDouble("lat");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// If the body was not a JSON object, jsonObject and address2 are still null
					// here. The lookup above then throws, and the outer catch leaves addrs[0]
					// null.
					address2.setLatitude(lat);
					address2.setLongitude(lon);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			addrs[0] = address2;

		}
	}

	/**
	 * Handles "com.my.app.blinkled" broadcasts while the screen is resumed, using the same
	 * Util.type switch as the push-opened launch in onCreate.
	 */
	private class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Util.type == 1) {
				ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo info = manager.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					// For type 1, only the six core reference tables are wiped. The URL, absent
					// reason, relationship, ID proof and undelivery reason tables are kept.
					getCustomersList.clear();
					getDestinationList.clear();
					getCarrierList.clear();
					getDocumentsList.clear();
					getReasonList.clear();
					getRelationList.clear();
					dbclass.deleteReasonRecords();
					dbclass.deleteRelationRecords();
					dbclass.deleteCustomerRecords();
					dbclass.deleteDestinationRecords();
					dbclass.deleteCarrierServiceRecords();
					dbclass.deleteDocTypeRecords();
				} else
					Toast.makeText(Modules.this, getResources().getString(R.string.please_enable_internet_connection), Toast.LENGTH_LONG).show();

			} else if (Util.type == 2) {
				ConnectivityManager deliveryManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo deliveryInfo = deliveryManager.getActiveNetworkInfo();
				if (deliveryInfo != null && deliveryInfo.isConnected()) {
					// deliveryArrayList is not cleared here because DeliveryListAsync clears it in
					// onPreExecute.
					dbclass.deleteDeliveryListRecords();
					new DeliveryListAsync().execute();
				} else
					Toast.makeText(Modules.this, getResources().getString(R.string.please_enable_internet_connection), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * First step of the chain. params[0] is the absent reason URL. On success it stores the parsed
	 * list in Util.absentReasons and in dbclass, then starts GetRelation.
	 */
	class GetAbsentReason extends AsyncTask<String, Void, String> {
		String result1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected  String doInBackground(String... params) {
			try {
				// An exception leaves result1 null, which onPostExecute reports as a connection
				// error.
				result1 = Utilz.executeHttpGet(params[0]);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (result != null) {
				Log.e("result1", result1);
				// Assigning the parse result replaces the previous list in the static field, so
				// other code reading Util.absentReasons sees the new one.
				Util.absentReasons = ResponseParser.getAbsentReason(result1);

				dbclass.open();
				dbclass.beginTrans();
				for (int i = 0; i < Util.absentReasons.size(); i++) {
					dbclass.insertAbsentReason(Util.absentReasons.get(i));
				}
				dbclass.setTrans();
				dbclass.endTrans();
				dbclass.close();
				new GetRelation().execute(getResources().getString(R.string.relationship_url));
			} else {
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
				pbar.dismiss();
			}
			// Each step of the chain adds 14 to the bar: 14, 28, 42, 56, 70, 84, 98. The next
			// download starts only on a non-null response. On failure the chain stops at this step
			// after the alert, and the dialog is dismissed.
			pbar.setProgress(28);
		}
	}

	/**
	 * Second step: loads relationships into Util.relation and dbclass, then starts GetIdProof with
	 * the ID proof URL.
	 */
	class GetRelation extends AsyncTask<String, Void, String> {
		String result1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected  String doInBackground(String... params) {
			try {
				result1 = Utilz.executeHttpGet(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				Log.e("result1", result1);
				Util.relation = ResponseParser.getRelationShip(result1);
				dbclass.open();
				dbclass.beginTrans();
				for (int i = 0; i < Util.relation.size(); i++) {
					dbclass.insertRelationship(Util.relation.get(i));
				}
				dbclass.setTrans();
				dbclass.endTrans();
				dbclass.close();
				new GetIdProof().execute(getResources().getString(R.string.id_proof_url));
			} else {
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
				// On failure the chain stops here; the dialog is dismissed and no later step runs.
				pbar.dismiss();
			}
			pbar.setProgress(42);
		}
	}

	/**
	 * Third step: loads ID proof types into Util.idProof and dbclass, then starts GetCustomerName.
	 */
	class GetIdProof extends AsyncTask<String, Void, String> {
		String result1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected  String doInBackground(String... params) {
			try {
				result1 = Utilz.executeHttpGet(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (result != null) {
				Log.e("result1", result1);
				Util.idProof = ResponseParser.getIdProofs(result1);
				dbclass.open();
				dbclass.beginTrans();
				for (int i = 0; i < Util.idProof.size(); i++) {
					dbclass.insertIdProof(Util.idProof.get(i));
				}
				dbclass.setTrans();
				dbclass.endTrans();
				dbclass.close();
				// The customer URL is scoped to this user with "/" plus the "staffCode"
				// preference. For example, a base URL B and staff code S1 give "B/S1".
				new GetCustomerName().execute(getResources().getString(R.string.get_customer_url) + "/" + ClsGeneral.getPreferences(getApplicationContext(), "staffCode"));
			} else {
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
				pbar.dismiss();
			}
			pbar.setProgress(56);
		}
	}

	/**
	 * Fourth step: loads customer names into Util.customerName and dbclass, then starts
	 * GetDestination, whose URL is also scoped with "/" plus the staff code.
	 */
	class GetCustomerName extends AsyncTask<String, Void, String> {
		String result1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected  String doInBackground(String... params) {
			try {
				result1 = Utilz.executeHttpGet(params[0]);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (result != null) {
				Log.e("result1", result1);
				Util.customerName = ResponseParser.getCustomerName(result1);
				dbclass.open();
				dbclass.beginTrans();
				for (int i = 0; i < Util.customerName.size(); i++) {
					dbclass.insertGetCustomer(Util.customerName.get(i));
				}
				dbclass.setTrans();
				dbclass.endTrans();
				dbclass.close();
				new GetDestination().execute(getResources().getString(R.string.get_destination_url) + "/" + ClsGeneral.getPreferences(getApplicationContext(), "staffCode"));
			} else {
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
				pbar.dismiss();
			}
			pbar.setProgress(70);
		}
	}

	/**
	 * Fifth step: loads destinations into Util.destinationNames and dbclass, then starts the last
	 * step with the undelivery reason URL.
	 */
	class GetDestination extends AsyncTask<String, Void, String> {
		String result1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected  String doInBackground(String... params) {
			try {
				result1 = Utilz.executeHttpGet(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				Log.e("result1", result1);
				Util.destinationNames = ResponseParser.getDestinationName(result1);
				dbclass.open();
				dbclass.beginTrans();
				for (int i = 0; i < Util.destinationNames.size(); i++) {
					dbclass.insertGetDestination(Util.destinationNames.get(i));
				}
				dbclass.setTrans();
				dbclass.endTrans();
				dbclass.close();
				new GetUndeliveryReason().execute(getResources().getString(R.string.undelivery_reason_url));
			} else {
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
				pbar.dismiss();
			}
			pbar.setProgress(84);
		}
	}

	/**
	 * Last step: loads undelivery reasons into Util.undeliveryReason and dbclass, with no further
	 * task started.
	 */
	class GetUndeliveryReason extends AsyncTask<String, Void, String> {
		String result1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected  String doInBackground(String... params) {
			try {
				result1 = Utilz.executeHttpGet(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				Log.e("result1", result1);
				Util.undeliveryReason = ResponseParser.getUndeliveryReason(result1);
				dbclass.open();
				dbclass.beginTrans();
				for (int i = 0; i < Util.undeliveryReason.size(); i++) {
					dbclass.insertUndeliverReason(Util.undeliveryReason.get(i));
				}
				dbclass.setTrans();
				dbclass.endTrans();
				dbclass.close();
			} else {
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
			}
			// Unlike the earlier steps, this one dismisses the dialog on both success and failure,
			// after setting the final value of 98.
			pbar.setProgress(98);
			pbar.dismiss();
		}
	}

	/**
	 * Replays one stored booking request. params[0] is the URL and params[1] is the row id.
	 * AsyncTask makes the idToDelete value written in doInBackground visible in onPostExecute.
	 */
	class UploadPendingData extends AsyncTask<String, Void, String> {
		String result1;
		String idToDelete;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected  String doInBackground(String... params) {
			idToDelete = params[1];
			try {
				result1 = Utilz.executeHttpGet(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				Log.e("result1", result1);
				try {

					JSONObject jobj = new JSONObject(result1);
					// "Message" is read before "Result". If it is missing, getString throws, the
					// catch swallows the error, and the row is kept even when Result is "true".
					String message = jobj.getString("Message");

					String Result = jobj.getString("Result");
					// The comparison ignores case, so both "true" and "TRUE" delete the row and
					// refresh the counters.
					if (Result.equalsIgnoreCase("true")) {
						Database dbnew=new Database(Modules.this);
						dbnew.deleteData(idToDelete);
						refreshCounts();

					}
				} catch (Exception e) {
				}
			} else {
				// Each failed upload shows its own alert, so several stored rows can produce
				// several alerts in a row.
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
			}
		}
	}

	/**
	 * Same flow as UploadPendingData, but a Result "true" deletes the row from the attendance
	 * table through deleteAttendanceData, which lowers the offline attendance counter.
	 */
	class UploadPendingAttendance extends AsyncTask<String, Void, String> {
		String result1;
		String idToDelete;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected  String doInBackground(String... params) {
			idToDelete = params[1];
			try {
				result1 = Utilz.executeHttpGet(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result1;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				Log.e("result1", result1);
				try {

					JSONObject jobj = new JSONObject(result1);
					// A missing "Message" key throws and is swallowed, which keeps the attendance
					// row for the next replay.
					String message = jobj.getString("Message");

					String Result = jobj.getString("Result");
					if (Result.equalsIgnoreCase("true")) {
						Database dbnew=new Database(Modules.this);
						dbnew.deleteAttendanceData(idToDelete);
						refreshCounts();

					}
				} catch (Exception e) {
				}
			} else {
				// A null response leaves the row stored, so it is sent again on the next resume or
				// sync.
				ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", mContext);
			}
		}
	}
}
