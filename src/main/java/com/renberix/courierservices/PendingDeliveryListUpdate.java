/*
 * Shows the pending deliveries stored on the device and uploads the ones the user has ticked,
 * sending one JSON POST per record. Once the uploads are answered, it deletes the confirmed
 * records from the database and reloads the list. performSend resets the shared counters, builds
 * each request from a DeliveryBaseClass and passes the record's list index as the request id.
 * onResponse handles each reply on the main thread through h, counts it and stores the indexes of
 * confirmed records. Deletion and refresh happen only when the reply count reaches the request
 * count, so each send must reset the counters first. LogReguest is a separate background task that
 * posts the details of er and method to a logging endpoint.
 */
package com.renberix.courierservices;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberix.courier.adapter.ListAdapter;
import com.renberix.courier.net.Response;
import com.renberix.courier.net.ResponseListener;
import com.renberix.courier.util.Util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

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

public class PendingDeliveryListUpdate extends BaseActivity implements
		ResponseListener {

	/**
	 * Sent as ServiceCall in the LogReguest report; being static, it is shared by every instance
	 * of the activity.
	 */
	static String method;
	DataBaseClass dbclass;
	List<DeliveryBaseClass> pendingDeliveryBaseList;
	TextView pendingListName;
	Timer t;
	ListView listview;
	/**
	 * count is the number of requests sent, countForDelete the number of responses handled,
	 * confirmedCount the number of confirmed updates, and confirmed holds the list indexes of
	 * those confirmed records.
	 */
	int count, confirmedCount, countForDelete, confirmed[];
	int i;
	ArrayList<String> pendingDeliveryList;
	/**
	 * LogReguest reports this exception's message and stack trace.
	 */
	Exception er = new Exception();
	/**
	 * Created along with the activity, so it posts to the main thread; onResponse relies on that
	 * to show toasts and replace the adapter.
	 */
	Handler h = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.download_pendingbookinglist);
		pendingListName = (TextView) findViewById(R.id.pendingListName);
		pendingListName.setText("Delivery");
		listview = (ListView) findViewById(R.id.pendingBookingListView);

		dbclass = new DataBaseClass(PendingDeliveryListUpdate.this);

		// Loads every pending record. The same list instance feeds the adapter and performSend,
		// and its indexes are what each request is tagged with.
		pendingDeliveryBaseList = dbclass.getDeliveryDetails();

		pendingDeliveryList = new ArrayList<String>();

		// pendingDeliveryList keeps the consignment numbers in the same order as the records.
		for (int i = 0; i < pendingDeliveryBaseList.size(); i++) {
			pendingDeliveryList.add(pendingDeliveryBaseList.get(i)
					.getConsignmentno());
		}

		// The cast requires getDeliveryDetails to return an ArrayList; any other List type would
		// throw ClassCastException here.
		ListAdapter adapter = new ListAdapter(
				PendingDeliveryListUpdate.this,
				(ArrayList<DeliveryBaseClass>) pendingDeliveryBaseList);

		listview.setAdapter(adapter);

	}

	public void performSend(View v) {

		// With no connection nothing is sent and the counters keep their old values.
		if (!Util.isInternetConnected(this)) {

			Toast.makeText(this,
					getResources().getString(R.string.no_internet),
					Toast.LENGTH_LONG).show();
		} else {

			// Reset before each batch because onResponse compares countForDelete with count;
			// values left over from an earlier send would start the delete at the wrong reply.
			count = 0;
			confirmedCount = 0;
			countForDelete = 0;

			for (int u = 0; u < pendingDeliveryBaseList.size(); u++) {

				// Only ticked rows are sent. With five rows where rows 1 and 3 are ticked, count
				// ends at 2 and two requests go out tagged 1 and 3; with none ticked, count stays
				// 0 and nothing is sent or reloaded.
				if (pendingDeliveryBaseList.get(u).ischeckd) {
					JSONObject obj = new JSONObject();
					count++;
					try {
						obj.put("RSnumber", 0);
						// A non-numeric value here or in any later parse throws
						// NumberFormatException. The catch takes it like a JSONException, so the
						// record goes without the fields from there on and the loop goes on.
						obj.put("pod_number",
								Long.parseLong(pendingDeliveryBaseList.get(u)
										.getConsignmentno()));
						obj.put("cs_date", pendingDeliveryBaseList.get(u)
								.getCurrentdate());
						obj.put("receiver_details", pendingDeliveryBaseList
								.get(u).getReceivedby());
						obj.put("status", pendingDeliveryBaseList.get(u)
								.getDeliverydate());
						obj.put("createdby", Integer
								.parseInt(pendingDeliveryBaseList.get(u)
										.getUserid()));
						obj.put("ConYear", Integer
								.parseInt(pendingDeliveryBaseList.get(u)
										.getCon_year()));
						obj.put("LcnId", Integer
								.parseInt(pendingDeliveryBaseList.get(u)
										.getOriginid()));
						obj.put("sheetType", 5);
						obj.put("RnsYear", 0);
						obj.put("Remarks", "");
						obj.put("RelationShip", Integer
								.parseInt(pendingDeliveryBaseList.get(u)
										.getRelationshipid()));
						obj.put("IdProof", 0);
						obj.put("IdDetails", "");
						obj.put("Remarks2", "");
						obj.put("Username", pendingDeliveryBaseList.get(u)
								.getUsername());
						obj.put("reason_id", Integer
								.parseInt(pendingDeliveryBaseList.get(u)
										.getReasonid()));
						obj.put("UndelMsgSlipno", " ");
						obj.put("SignatureImage", pendingDeliveryBaseList.get(u)
								.getSignaturestring());
						obj.put("PODPhoto", pendingDeliveryBaseList.get(u)
								.getPodstring());
						obj.put("ReceivedPerson_Photo", pendingDeliveryBaseList
								.get(u).getPersonstring());
						obj.put("OtherImage", pendingDeliveryBaseList.get(u)
								.getOtherstring());
						obj.put(
								"Host",
								Integer.parseInt(pendingDeliveryBaseList.get(u)
										.getHostid()));
						obj.put("RequestFrom", 0);
						obj.put("MobileNo", pendingDeliveryBaseList.get(u)
								.getMobileno());
						obj.put("MobileID", pendingDeliveryBaseList.get(u)
								.getMobileid());

						// Latitude and longitude are sent as numbers, so a stored value of " 12.97
						// " goes out as 12.97.
						obj.put("GPSLatitude", Double
								.parseDouble(pendingDeliveryBaseList.get(u)
										.getLat().trim()));
						obj.put("GPSLongitude", Double
								.parseDouble(pendingDeliveryBaseList.get(u)
										.getLng().trim()));
						obj.put("GMTDiff", pendingDeliveryBaseList.get(u)
								.getGmt());

					} catch (JSONException | NumberFormatException e1) {
						e1.printStackTrace();
					}
					// The progress dialog is shown once per request and closed once per reply in
					// onResponse.
					showDialog(0);
					// u, the record's index in pendingDeliveryBaseList, is passed as the request
					// id; onResponse uses the rid it receives as that index.
					Util.requestPostData(
							getResources().getString(R.string.delivery_url),
							obj, PendingDeliveryListUpdate.this, u,
							PendingDeliveryListUpdate.this);

				}

				confirmed = new int[count];

			}

		}

	}

	@Override
	public void onResponse(final Response r, final int rid) {

		h.post(new Runnable() {

			@Override
			public void run() {
				// Every reply is counted, whether it failed or not, so the final reload still runs
				// when some requests fail.
				closeDialog(0);
				countForDelete++;
				try {

					JSONObject jsonObject;
					String dat = r.getData();

					String message = null;
					// A body that is not JSON, or that has no d key, throws here; the catch below
					// then skips the rest, including the reload check for this reply.
					if (dat != null) {
						jsonObject = new JSONObject(dat);

						message = jsonObject.getString("d");
					}

					// There are three outcomes. No body means a connection failure, an empty d
					// means the record was not submitted, and a d equal to the updated string
					// confirms the record; any other d is ignored and the record stays pending.
					if (dat == null) {
						Toast.makeText(
								PendingDeliveryListUpdate.this,
								getResources().getString(
										R.string.connection_failed),
								Toast.LENGTH_LONG).show();
					} else if (message.length() == 0) {
						Toast.makeText(
								PendingDeliveryListUpdate.this,
								getResources().getString(
										R.string.data_not_submitted),
								Toast.LENGTH_SHORT).show();
					} else if (message.equalsIgnoreCase(getResources()
							.getString(R.string.updated))) {
						Log.v("info", "updated succesfully");

						// Shown as a one-based row number: rid 0 is announced as row 1.
						int rowNumber = rid + 1;

						Toast.makeText(PendingDeliveryListUpdate.this,
								rowNumber + " " + message, Toast.LENGTH_SHORT).show();

						// confirmedCount is both the next free slot in confirmed and the number of
						// records confirmed so far.
						confirmed[confirmedCount] = rid;
						confirmedCount++;

					}
					// Example: with three requests where the first and third come back updated,
					// the third reply brings countForDelete to 3 and deletes the two records at
					// confirmed[0] and confirmed[1].
					if (countForDelete == count) {
						// only the records the server confirmed are removed
						for (int i = 0; i < confirmedCount; i++) {
							// confirmed holds indexes into the list as it stood at send time. That
							// is why deletion must happen before the list is cleared and reloaded.
							dbclass.deletePendingDeliveryRecord(pendingDeliveryBaseList
									.get(confirmed[i]).getConsignmentno());
						}

						// The old list is emptied, a fresh one is loaded and a new adapter is
						// built, so the view shows only what the database still holds.
						pendingDeliveryBaseList.clear();

						pendingDeliveryBaseList = dbclass.getDeliveryDetails();

						pendingDeliveryList.clear();

						for (int i = 0; i < pendingDeliveryBaseList.size(); i++) {
							pendingDeliveryList.add(pendingDeliveryBaseList
									.get(i).getConsignmentno());
						}

						ListAdapter adapter = new ListAdapter(
								PendingDeliveryListUpdate.this,
								(ArrayList<DeliveryBaseClass>) pendingDeliveryBaseList);

						listview.setAdapter(adapter);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Background task that sends er and method to the log service while a modal wait dialog is
	 * shown.
	 */
	public class LogReguest extends AsyncTask<Void, Void, Void> {
		ProgressDialog dialog1;
		String loginResult;
		String resultString = "";

		protected void onPreExecute() {
			super.onPreExecute();
			// The user cannot dismiss this dialog; only onPostExecute closes it.
			dialog1 = new ProgressDialog(PendingDeliveryListUpdate.this);
			dialog1.setMessage(getResources().getString(R.string.wait));
			dialog1.setCancelable(false);
			dialog1.setCanceledOnTouchOutside(false);

			dialog1.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			HttpParams httpParameters = new BasicHttpParams();
			// Both timeouts are in milliseconds, so 5,000,000 ms is 5,000 seconds, about 83
			// minutes.
			int timeoutConnection = 5000000;
			int timeoutSocket = 5000000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			// The host name comes from resources, over HTTPS on 443. execute uses this host with
			// the log_url path.
			HttpHost target = new HttpHost(getResources().getString(
					R.string.host), 443, "https");

			HttpPost postRequest = new HttpPost(getResources().getString(
					R.string.log_url));

			postRequest.addHeader("Content-Type",
					"application/json; charset=utf-8");

			JSONObject obj = new JSONObject();
			StringEntity se = null;
			try {
				// The report holds the exception message, its full stack trace, an OS type of "1"
				// and the static method name.
				obj.put("ExceptionMessage", er.getMessage());
				obj.put("ExceptionStacktrace", Log.getStackTraceString(er));

				obj.put("PNMobileOSType", "1");
				obj.put("ServiceCall", method);

				se = new StringEntity(obj.toString(), "utf8");
			} catch (UnsupportedCharsetException e2) {

				e2.printStackTrace();
			} catch (JSONException e3) {

				e3.printStackTrace();
			}

			postRequest.setEntity(se);

			try {
				HttpResponse response = httpClient
						.execute(target, postRequest);
				System.out.println("response:" + response);
				HttpEntity entity = response.getEntity();

				if (entity != null) {

					InputStream instream = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(instream));

					StringBuilder sb = new StringBuilder();
					String line = null;
					// readLine drops line breaks, so each line has a \n added back.
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					resultString = sb.toString();
				}
				postRequest.abort();
			} catch (Exception e) {
				e.printStackTrace();
				Log.v("info", "..." + e);
				// null marks a failed call, while an empty string means the server sent no body.
				resultString = null;

			}

			// Closes the connection, and the stream with it, on every path.
			httpClient.getConnectionManager().shutdown();
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Closes the wait dialog whether or not the report went through, since doInBackground
			// catches its own errors.
			dialog1.dismiss();

		}

	}

}
