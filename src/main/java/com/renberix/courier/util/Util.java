/*
 * Runs JSON POST requests on a new thread and hands each result to a ResponseListener. It also
 * holds shared lists and indexes in static fields and offers toast and connectivity helpers. The
 * listener runs on that background thread, so views cannot be touched from it directly.
 */
package com.renberix.courier.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import com.renberix.courier.net.Response;
import com.renberix.courier.net.ResponseListener;
import com.renberix.courierservices.R;
import com.renberix.model.Common;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class Util {

	public static String SENDER_ID = "YOUR_SENDER_ID";
	public static ArrayList<Common> absentReasons;
	public static ArrayList<Common> undeliveryReason;
	public static ArrayList<Common> idProof;
	public static ArrayList<Common> relation;
	public static ArrayList<Common> customerName;
	public static ArrayList<Common> destinationNames;
	public static int type;
	public static int pos;

	/**
	 * url is sent as the request path to the host named in R.string.host, on port 443 over https.
	 * rid is passed back unchanged so one listener can tell its requests apart.
	 */
	public static void requestPostData(final String url,
			final JSONObject data, final ResponseListener listener,
			final int rid, final Activity act) {

		Runnable task = new Runnable() {

			@Override
			public void run() {

				HttpParams httpParameters = new BasicHttpParams();
				// The connect and read timeouts are both 50000 ms, which is 50 seconds.
				int timeoutConnection = 50000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				int timeoutSocket = 50000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				HttpConnectionParams.setTcpNoDelay(httpParameters, true);
				HttpClient httpClient = new DefaultHttpClient(httpParameters);
				HttpResponse res;
				HttpHost httpHost = new HttpHost(act.getResources().getString(R.string.host), 443, "https");
				HttpPost post = new HttpPost(url);
				post.addHeader("Content-Type", "application/json; charset=utf-8");
				try {
					HttpEntity se = new StringEntity(data.toString(), "utf8");
					post.setEntity(se);
					res = httpClient.execute(httpHost, post);
					StatusLine sl = res.getStatusLine();

					String resp = null;
					// Only a 200 status builds a Response from the body. Any other status reports
					// the status line as an error, and an exception reports its text as an error.
					// A null listener receives nothing.
					if (sl.getStatusCode() == HttpStatus.SC_OK) {

						HttpEntity entity = res.getEntity();
						InputStream in = entity.getContent();
						resp = getString(in);
						in.close();
						Log.d("Response", resp);

						Response response = new Response(resp);
						if (listener != null) {
							listener.onResponse(response, rid);
						}
					} else if (listener != null) {
						listener.onResponse(new Response(sl.toString(), true), rid);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onResponse(new Response(e.toString(), true), rid);
					}
				}
			}
		};
		// Returns at once; the request runs on a plain thread that is never joined or cancelled.
		new Thread(task).start();
	}

	private static String getString(InputStream in) {
		StringBuffer result = new StringBuffer();

		try {
			Reader reader = new InputStreamReader(in, "UTF-8");
			// Decodes UTF-8 one character at a time. A read error makes the method return null
			// instead of partial text.
			for (int ch = reader.read(); ch != -1; ch = reader.read()) {
				result.append((char) ch);
			}
		} catch (Exception e) {
			return null;
		}

		return result.toString();
	}

	public static void showTst(Context cont, String text) {

		Toast.makeText(cont, text, Toast.LENGTH_LONG).show();
	}

	public static boolean isInternetConnected(Context cont) {
		ConnectivityManager connMgr = (ConnectivityManager) cont
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and is connected or connecting.
		return connMgr.getActiveNetworkInfo() != null
				&& connMgr.getActiveNetworkInfo().isConnectedOrConnecting();
	}

}
