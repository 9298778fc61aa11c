/*
 * Lists deliveries saved offline in the local database and lets the user resend or delete each
 * one. onCreate loads the saved rows into pendingUrl and binds MyAdapter to the list. A row's send
 * button, when a network is connected, starts UploadPendingData for that row and starts one
 * UploadPendingImageData per stored pending image. Each task deletes its database row when the
 * server's JSON Result is "true"; the delivery task and the delete dialog then reload pendingUrl
 * and set a fresh adapter. LogReguest posts a JSON report built from the er and method fields.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberix.courier.util.ClsGeneral;
import com.renberix.courier.util.Utilz;
import com.renberix.model.PendingImageModel;
import com.renberix.model.Pending_Url;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingDeliveryList extends Activity {

	/**
	 * Replaced with a new Database each time the list is reloaded after a delete or an upload
	 * result.
	 */
	Database myDatabase;
	/**
	 * MyAdapter reads this field directly for its count and rows, so it must be reassigned before
	 * a new adapter is set.
	 */
	ArrayList<Pending_Url> pendingUrl;
	ListView listview;
	TextView pendingListName;
	/**
	 * Shows a non-cancelable progress dialog and posts the JSON report over https to port 443 of
	 * the host named in resources. The response body goes into resultString, or resultString
	 * becomes null if any step throws.
	 */
	public class LogReguest extends AsyncTask<Void, Void, Void> {
		ProgressDialog dialog1;
		String loginResult;
		String resultString = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog1 = new ProgressDialog(PendingDeliveryList.this);
			dialog1.setMessage(getResources().getString(R.string.wait));
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);
			dialog1.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			HttpParams httpParameters = new BasicHttpParams();
			// Both timeouts are in milliseconds, so 5000000 allows about 83 minutes for the
			// connection and for each read.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 5000000);
			HttpConnectionParams.setSoTimeout(httpParameters, 5000000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpHost httpHost = new HttpHost(
					getResources().getString(R.string.host), 443, "https");
			HttpPost post = new HttpPost(
			getResources().getString(R.string.log_url));
			post.addHeader("Content-Type",
					"application/json; charset=utf-8");

			JSONObject obj = new JSONObject();
			// If building the JSON or the entity throws, se stays null and the post is sent
			// without a body.
			HttpEntity se = null;
			try {
				obj.put("ExceptionMessage", er.getMessage());
				obj.put("ExceptionStacktrace",
						Log.getStackTraceString(er));
				obj.put("PNMobileOSType", "1");
				obj.put("ServiceCall", method);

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
				HttpEntity entity = response.getEntity();

				if (entity != null) {

					InputStream instream = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(instream));
					StringBuilder sb = new StringBuilder();
					String line = null;
					while ((line = reader.readLine()) != null) {
						// Each line keeps a trailing newline, so a body with lines "a" and "b"
						// becomes "a\nb\n".
						sb.append(line + "\n");
					}
					resultString = sb.toString();

				}
				post.abort();
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.v("info", "..." + ex);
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

	/**
	 * Being static, this value is shared by every instance of the activity.
	 */
	static String method;
	/**
	 * Set to the position of the last row whose send button was tapped; the image loop in onClick
	 * declares its own i, which shadows this field.
	 */
	int i;
	Exception er = new Exception();
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.pendingbookinglist);
		myDatabase = new Database(this);
		pendingListName=(TextView)findViewById(R.id.pendingListName);
		pendingListName.setText("Delivery");
		listview = (ListView) findViewById(R.id.pendingBookingListView);
		pendingUrl = myDatabase.getOfflineDeliveryData();
		MyAdapter a = new MyAdapter(this);
		listview.setAdapter(a);
	}

	/**
	 * getItem returns null and getItemId returns 0 for every position, so rows are built only from
	 * pendingUrl in getView.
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
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A new row view is inflated on each call and convertView is never reused, so each
			// row's text and listeners match its position.
			View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.customconsignment_booking, null);
			
			final EditText tv = (EditText) v
					.findViewById(R.id.consignment_no_pendingbooking);
			// Concatenating with an empty string turns a null id into the text "null".
			tv.setText(""+ pendingUrl.get(position).getidd());
			final TextView tvc = (TextView)v.findViewById(R.id.counterPending);
			// The counter is one-based: position 0 shows "1 :".
			tvc.setText((position+1)+" :");
			final Button send_btn_pendingbooking = (Button) v
					.findViewById(R.id.send_btn_pendingbooking);
			Button delete_btn_pendingbooking = (Button) v
					.findViewById(R.id.delete_btn_pendingbooking);
					Log.d("tester","TESTER");
			send_btn_pendingbooking.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					final NetworkInfo info = manager.getActiveNetworkInfo();
					Log.v("info", "info = " + info);
					Log.d("tester","tester");
					if (info != null && info.isConnected()) {
						i = position;
						// params[0] is the row's stored URL and params[1] its id, which is deleted
						// on success.
						new UploadPendingData().execute(pendingUrl.get(position).geturl(),pendingUrl.get(position).getidd());
						Database dbnew = new Database(PendingDeliveryList.this);
						// Every pending image in the database is sent on each tap, not only images
						// tied to this row.
						ArrayList<PendingImageModel> pendingImageUrl = dbnew.returnPendingImageData();
						Log.d("tester1","tester2");
						// Upload every stored pending image as well
						for(int i=0;i<pendingImageUrl.size();i++)
						{
							String avcvId = pendingImageUrl.get(i).getavcvID();
							String imageFileType = pendingImageUrl.get(i).getimageFileType();
							String fileStream = pendingImageUrl.get(i).getfileStream();
							String imageExtension = pendingImageUrl.get(i).getimageExtension();
						
							
							// avcvId becomes params[1], which is split for CNo and later used as
							// the key to delete the image row.
							new UploadPendingImageData().execute("https://courier.example/BookingService.svc/UploadImage",avcvId,imageFileType,fileStream,imageExtension);	
						}
						
						
					
						Log.d("send","tester3");
					}
					else{
						Toast.makeText(PendingDeliveryList.this,
								getResources().getString(R.string.please_enable_internet_connection),
								Toast.LENGTH_LONG).show();
						Log.d("send","tester4");
					}

				}
			});
			delete_btn_pendingbooking.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Log.d("delete","tester5");
					// The row is deleted only after the user confirms in the dialog.
					pengingBookingDlg(pendingUrl.get(position).getidd());
					Log.d("delete","tester6");
				}
			});

			return v;

		}
	};

	/**
	 * Builds a dialog with no title and a transparent background that a touch outside cannot
	 * close. Yes deletes the given id, reloads the rows from a new Database, sets a fresh adapter
	 * and dismisses; no only dismisses.
	 */
	public void pengingBookingDlg(final String id) {
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setCanceledOnTouchOutside(false);
		d.setContentView(R.layout.pendind_request_dlg);
		d.getWindow()
				.setBackgroundDrawable(
						new ColorDrawable(
								android.graphics.Color.TRANSPARENT));
		Button yes = (Button) d.findViewById(R.id.yes);
		Button no = (Button) d.findViewById(R.id.no);
		Log.d("pengingBookingDlg","tester7");

		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				myDatabase.deleteData(id);
				myDatabase = new Database(PendingDeliveryList.this);
				Log.d("pengingBookingDlgyes","tester9");
				pendingUrl = myDatabase.getOfflineDeliveryData();
				MyAdapter a = new MyAdapter(PendingDeliveryList.this);
				listview.setAdapter(a);
				d.dismiss();

			}
		});
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				d.dismiss();
			}
		});
		d.show();
	}

	/**
	 * Sends a GET to the URL in params[0] while a progress dialog is shown. If the JSON reply's
	 * Result equals "true" ignoring case, it deletes the id in params[1].
	 */
	class UploadPendingData extends AsyncTask<String, Void, String> {
		String result1;
		ProgressDialog pdialog;
		String idToDelete;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pdialog = ProgressDialog.show(PendingDeliveryList.this,
					"Data Uploading","Please wait...");

		}

		@Override
		protected String doInBackground(String... params) {
			idToDelete = params[1];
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

			if (pdialog != null) {
				pdialog.dismiss();
				pdialog = null;
			}
			// A null result means the GET threw or returned nothing, and it leads to the
			// connection error alert. If the JSON can't be parsed, the same alert is shown and
			// the list is not reloaded.
			if (result != null) {
				Log.e("result1", result1);
				try {
					JSONObject jobj2 = new JSONObject(result1);
					// Message is read before Result, so a reply without Message throws into the
					// catch and shows the alert even if Result is true.
					String Message = jobj2.getString("Message");
					if (jobj2.getString("Result").equalsIgnoreCase("true")) {
						Database dbnew = new Database(PendingDeliveryList.this);
						dbnew.deleteData(idToDelete);
					}
					// The toast and the reload happen for any parsed reply, so on "false" the row
					// stays and is shown again.
					Toast.makeText(getApplicationContext(), Message,
							Toast.LENGTH_LONG).show();
					myDatabase = new Database(PendingDeliveryList.this);
					pendingUrl = myDatabase.getOfflineDeliveryData();
					MyAdapter a = new MyAdapter(PendingDeliveryList.this);
					listview.setAdapter(a);

				} catch (Exception e) {
					ClsGeneral.showAlertActivityWithTitle("Connection Error",
							"Service is down please try again later",
							PendingDeliveryList.this);
				}
			} else {
				ClsGeneral
						.showAlertActivityWithTitle("Connection Error",
								"Service is down please try again later",
								PendingDeliveryList.this);
			}

		}
	}
	
	/**
	 * Posts one pending image as JSON through Utilz.requestPostImage with no progress dialog. On a
	 * Result of "true" it deletes the stored image keyed by params[1].
	 */
	class UploadPendingImageData extends AsyncTask<String, Void, String> {
		String result1;
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		String idToDelete;
		String CNo;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {
			
			
			idToDelete = params[1];
			// CNo is the text before the first underscore: "123_4" gives "123", and an id without
			// an underscore is used whole.
			String [] id = idToDelete.split("_");
			CNo= id[0];
			JSONObject obj = new JSONObject();
			try {
				obj.put("CNo",CNo);
				obj.put("ImageFileType", params[2]);
				// The stored file stream string is sent as ByteImage just as it was saved.
				obj.put("ByteImage", params[3]);
				obj.put("ImageExtension", params[4]);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			try {
				result1 = Utilz.requestPostImage(params[0], obj,PendingDeliveryList.this);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return result1;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A null result leaves the image in the database to be sent again on a later tap, and
			// nothing is shown to the user.
			if (result != null) {
				Log.e("result1", result1);
				Log.i("result1", result1);

				try {
					Log.e("Image Uploaded",idToDelete);
					
					JSONObject jobj2 = new JSONObject(result1);
					// The value is not used, but a missing Message throws a JSONException, which
					// skips the delete.
					jobj2.getString("Message");
					if (jobj2.getString("Result").equalsIgnoreCase("true")) {
						Database db = new Database(PendingDeliveryList.this);
						db.deletePendingImageData(idToDelete);
					}



				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			}

		}
	}

}
