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

	public static void requestPostData(final String url,
			final JSONObject data, final ResponseListener listener,
			final int rid, final Activity act) {

		Runnable task = new Runnable() {

			@Override
			public void run() {

				HttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 5000000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				int timeouSocket = 5000000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeouSocket);
				HttpConnectionParams.setTcpNoDelay(httpParameters, true);
				HttpClient httpClient = new DefaultHttpClient(httpParameters);
				HttpResponse res;
				HttpHost httpHost = new HttpHost(act.getResources().getString(R.string.host), 80);
				HttpPost post = new HttpPost(url);
				post.addHeader("Content-Type", "application/json; charset=utf-8");
				try {
					HttpEntity se = new StringEntity(data.toString(), "utf8");
					post.setEntity(se);
					res = httpClient.execute(httpHost, post);
					StatusLine sl = res.getStatusLine();

					String resp = null;
					if (sl.getStatusCode() == HttpStatus.SC_OK) {

						HttpEntity entity = res.getEntity();
						InputStream in = entity.getContent();
						resp = getString(in);
						Log.d("Response", resp);
						in.close();

						Response response = new Response(resp);
						if (listener != null) {
							listener.onResponse(response, rid);
						}
					} else if (sl.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
						ResponseListener badRequestListener = listener;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		new Thread(task).start();
	}

	private static String getString(InputStream in) {
		StringBuffer result = new StringBuffer();

		try {
			for (int ch = in.read(); ch != -1; ch = in.read()) {
				result.append((char) ch);
			}
		} catch (Exception e) {
			return null;
		}

		return result.toString();
	}

	public static void showTst(Context cont, String text) {

		Toast.makeText(cont, text, 3000).show();
	}

	public static boolean isInternetConnected(Context cont) {
		ConnectivityManager connMgr = (ConnectivityManager) cont
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connMgr.getActiveNetworkInfo() != null
				&& connMgr.getActiveNetworkInfo().isConnectedOrConnecting();
	}

}
