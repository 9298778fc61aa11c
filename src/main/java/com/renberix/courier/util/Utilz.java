package com.renberix.courier.util;

import android.content.Context;


import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Blocking calls to the back end, for use off the UI thread.
 */
public class Utilz {

	/**
	 * Returns the body of a GET; throws when the call fails or the answer is not 200.
	 */
	public static String executeHttpGet(String url) throws Exception {
		return execute(new HttpGet(url));
	}

	/**
	 * Posts the JSON object to url and returns the answer's body.
	 */
	public static String requestPostImage(String url, JSONObject data,
			Context context) throws Exception {
		HttpPost post = new HttpPost(url);
		post.addHeader("Content-Type", "application/json; charset=utf-8");
		post.setEntity(new StringEntity(data.toString(), "utf8"));
		return execute(post);
	}

	/**
	 * Appends the values to base, each URL-encoded, joined with "~" as the back end reads them.
	 */
	public static String path(String base, String... values) {
		StringBuilder url = new StringBuilder(base);
		for (int i = 0; i < values.length; i++) {
			url.append(i > 0 ? "~" : "").append(URLEncoder.encode(values[i]));
		}
		return url.toString();
	}

	private static String execute(HttpUriRequest request) throws Exception {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
		HttpConnectionParams.setSoTimeout(httpParameters, 30000);
		HttpResponse response = new DefaultHttpClient(httpParameters)
				.execute(request);
		String body = EntityUtils.toString(response.getEntity(), "UTF-8");
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			throw new Exception(response.getStatusLine().toString());
		}
		return body;
	}
}
