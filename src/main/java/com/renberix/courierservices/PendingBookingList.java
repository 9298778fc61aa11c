/*
 * Lists bookings stored offline in Database and lets the user resend or delete each one. onCreate
 * loads the rows with getOfflineBookingData into pendingUrl, which MyAdapter reads by position.
 * Send runs UploadPendingData with the row's url and id; the row is deleted only when the server's
 * JSON reply has Result "true", and after any parsed reply the list is reloaded from the database.
 * Delete asks for confirmation in a dialog before removing the row and reloading. LogReguest posts
 * an error report built from the er and method fields.
 */
package com.renberix.courierservices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberix.courier.util.ClsGeneral;
import com.renberix.courier.util.Util;
import com.renberix.courier.util.Utilz;
import com.renberix.model.Pending_Url;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingBookingList extends Activity {

	Database myDatabase;
	ArrayList<Pending_Url> pendingUrl;
	MyAdapter adapter;
	ListView listview;
	SimpleDateFormat df;
	int i;
	String consignmentno;
	String currentdate;
	/**
	 * The exception LogReguest reports; its message and stack trace are what it sends.
	 */
	Exception er = new Exception();
	/**
	 * Static, so one value is shared by every instance; LogReguest sends it as ServiceCall.
	 */
	static String method;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pendingbookinglist);
		df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		myDatabase = new Database(this);

		listview = (ListView) findViewById(R.id.pendingBookingListView);
		pendingUrl = myDatabase.getOfflineBookingData();
		adapter = new MyAdapter(this);
		listview.setAdapter(adapter);

	}

	/**
	 * Reads the activity's pendingUrl field directly; callers set a new adapter after reloading
	 * that field so the list redraws.
	 */
	class MyAdapter extends BaseAdapter {
		Context mContext;

		public MyAdapter(Context applicationContext) {
			mContext = applicationContext;
		}

		@Override
		public int getCount() {
			return pendingUrl.size();
		}

		@Override
		public Object getItem(int index) {
			// Fixed values; rows take their data from pendingUrl by position in getView instead.
			return null;
		}

		@Override
		public long getItemId(int id) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {

			// A new row view is inflated on every call; the recycled view argument is not used.
			View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.customconsignment_booking, null);

			final EditText tv = (EditText) v
					.findViewById(R.id.consignment_no_pendingbooking);
			// Shows the id from its fifth character on; an eight-character id, for example, shows
			// its last four.
			tv.setText("" + pendingUrl.get(position).getidd().substring(4));

			TextView tvc = (TextView) v.findViewById(R.id.counterPending);
			// The counter is one-based: position 0 shows "1 :".
			tvc.setText(position + 1 + " :");

			Button send_btn_pendingbooking = (Button) v
					.findViewById(R.id.send_btn_pendingbooking);
			Button delete_btn_pendingbooking = (Button) v
					.findViewById(R.id.delete_btn_pendingbooking);

			send_btn_pendingbooking.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					Log.v("info", "info = " + networkInfo);

					// Uploads only over a connected network; otherwise a toast appears and nothing
					// is sent.
					if (networkInfo != null && networkInfo.isConnected()) {
						consignmentno = tv.getText().toString();
						// consignmentno and Util.pos record the row being sent before the task
						// starts.
						Util.pos = position;
						new UploadPendingData().execute(pendingUrl
								.get(position).geturl(), pendingUrl.get(
								position).getidd());

					} else {
						Toast.makeText(
								PendingBookingList.this,
								getResources().getString(
										R.string.please_enable_internet_connection),
								Toast.LENGTH_LONG).show();
					}

				}
			});

			delete_btn_pendingbooking.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the row's id, so the dialog deletes by id rather than by position.
					pengingBookingDlg(pendingUrl.get(position).getidd());

				}
			});
			return v;
		}

	}

	/**
	 * id is the booking id from the row, not a list index. It is deleted only when "yes" is
	 * pressed.
	 */
	public void pengingBookingDlg(final String id) {
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touching outside does not close the dialog; one of its two buttons must be pressed.
		d.setCanceledOnTouchOutside(false);
		d.setContentView(R.layout.pendind_request_dlg);
		d.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		Button yes = (Button) d.findViewById(R.id.yes);
		Button no = (Button) d.findViewById(R.id.no);

		yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// After the delete, a new Database, a freshly loaded list and a new adapter redraw
				// the rows, so the numbering restarts from 1 without the removed row.
				myDatabase.deleteData(id);
				myDatabase = new Database(PendingBookingList.this);
				pendingUrl = myDatabase.getOfflineBookingData();
				adapter = new MyAdapter(PendingBookingList.this);
				listview.setAdapter(adapter);
				d.dismiss();
			}
		});

		no.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				d.dismiss();
			}
		});

		d.show();
	}

	class UploadPendingData extends AsyncTask<String, Void, String> {
		ProgressDialog pdialog;
		String result1;
		String idToDelete;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pdialog = ProgressDialog.show(PendingBookingList.this,
					"Data Uploading", "Please wait...");

		}

		@Override
		protected String doInBackground(String... params) {
			// params[0] is the stored URL and params[1] the id to delete on success.
			idToDelete = params[1];
			try {
				// Any exception leaves result1 null, which onPostExecute reports as a connection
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

			// The progress dialog is dismissed first, on every path.
			if (pdialog != null) {
				pdialog.dismiss();
				pdialog = null;
			}

			if (result != null) {
				Log.e("result1", result1);
				try {
					JSONObject jobj2 = new JSONObject(result1);

					String Message = jobj2.getString("Message");
					// Result is compared ignoring case, so "True" also deletes; Message is read
					// first, so a reply without Message goes to the catch and deletes nothing.
					if (jobj2.getString("Result").equalsIgnoreCase("true")) {
						Database dbnew = new Database(PendingBookingList.this);
						dbnew.deleteData(idToDelete);
					}
					Toast.makeText(getApplicationContext(), Message,
							Toast.LENGTH_LONG).show();
					// The list is reloaded after every parsed reply, so rows and counters always
					// reflect the database. A reply that fails to parse shows the connection alert
					// and keeps the current list.
					myDatabase = new Database(PendingBookingList.this);
					pendingUrl = myDatabase.getOfflineBookingData();
					MyAdapter adapter = new MyAdapter(PendingBookingList.this);
					listview.setAdapter(adapter);

				} catch (Exception e) {
					ClsGeneral.showAlertActivityWithTitle("Connection Error",
							"Service is down please try again later",
							PendingBookingList.this);
				}
			} else {
				ClsGeneral.showAlertActivityWithTitle("Connection Error",
						"Service is down please try again later",
						PendingBookingList.this);
			}
		}
	}

	/**
	 * Posts the message and stack trace of er to log_url on the host resource over HTTPS on 443. It
	 * sends ServiceCall from the static method field and PNMobileOSType "1".
	 */
	public class LogReguest extends AsyncTask<Void, Void, Void> {
		String resultString = "";
		String loginResult;
		ProgressDialog dialog1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog1 = new ProgressDialog(PendingBookingList.this);
			dialog1.setMessage(getResources().getString(R.string.wait));
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);
			dialog1.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			HttpParams httpParameters = new BasicHttpParams();
			// Connection and read timeouts of 5,000,000 ms, about 83 minutes.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 5000000);
			HttpConnectionParams.setSoTimeout(httpParameters, 5000000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			// The request goes to the host string resource on port 443 over HTTPS, with log_url as
			// the request path.
			HttpHost target = new HttpHost(getResources().getString(
					R.string.host), 443, "https");
			HttpPost httpPost = new HttpPost(getResources().getString(
					R.string.log_url));
			httpPost.addHeader("Content-Type",
					"application/json; charset=utf-8");
			JSONObject holder = new JSONObject();
			HttpEntity se = null;
			try {
				holder.put("ExceptionMessage", er.getMessage());
				holder.put("ExceptionStacktrace", Log.getStackTraceString(er));
				holder.put("PNMobileOSType", "1");
				holder.put("ServiceCall", method);
				se = new StringEntity(holder.toString(), "utf8");

			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			httpPost.setEntity(se);
			try {
				HttpResponse response = httpClient.execute(target, httpPost);
				System.out.println("response:" + response);
				HttpEntity entity = response.getEntity();
				// The body is read line by line, each line followed by a newline; any failure in
				// this block sets resultString to null.
				if (entity != null) {

					InputStream instream = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(instream));
					StringBuilder sb = new StringBuilder();
					String line = null;
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					resultString = sb.toString();

				}

				httpPost.abort();
			} catch (Exception e) {
				e.printStackTrace();
				Log.v("info", "..." + e);
				resultString = null;
			}
			// Closes the connection, and the stream with it, on every path.
			httpClient.getConnectionManager().shutdown();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The non-cancelable dialog from onPreExecute closes only here, once the post has
			// finished or failed.
			dialog1.dismiss();
		}
	}
}
