/*
 * Gives activities a shared cancelable progress dialog under id 0, a dismiss that checks the
 * dialog first, and logging that only runs when BuildConfig.DEBUG is true.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Log;

public class BaseActivity extends Activity {
	ProgressDialog progressDialog = null;

	@Override
	public Dialog onCreateDialog(int id) {
		if (id == 0) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle("Please wait..");
			progressDialog.setCancelable(true);
			return progressDialog;
		} else
			return super.onCreateDialog(id);
	}

	/**
	 * Dismisses only when the id-0 dialog has been created and is showing, so calling it earlier
	 * does nothing.
	 */
	public void closeDialog(int id) {
		if (progressDialog != null && progressDialog.isShowing())
			dismissDialog(id);
	}

	public void log(String msg) {
		if (BuildConfig.DEBUG)
			Log.d("MSG", msg);
	}
}
