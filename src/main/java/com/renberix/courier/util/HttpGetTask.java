package com.renberix.courier.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Sends one GET off the UI thread behind a "Please wait..." dialog and hands the body, or null
 * when the call failed, to onResult on the UI thread.
 */
public abstract class HttpGetTask extends AsyncTask<String, Void, String> {
	final Activity activity;
	ProgressDialog progressDialog;

	public HttpGetTask(Activity activity) {
		this.activity = activity;
	}

	protected abstract void onResult(String result);

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(activity, "Please wait...", "");
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			return Utilz.executeHttpGet(params[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		onResult(result);
	}
}
