/*
 * Checks the saved login before showing any form, then logs in with user name, password and mobile
 * number. The click handler checks the three fields and the connection, sends one GET through
 * HttpGetTask, and passes the body to loggedIn. loggedIn stores the returned settings in the
 * "pref" file and in Prefs, then opens Modules. Prefs must be loaded first in onCreate, because
 * its saved-login flag decides whether the form is shown at all.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renberix.courier.prefs.Prefs;
import com.renberix.courier.util.ClsGeneral;
import com.renberix.courier.util.HttpGetTask;
import com.renberix.courier.util.Util;
import com.renberix.courier.util.Utilz;

import org.json.JSONObject;

/**
 * Login screen and launcher. A courier who is already logged in goes straight to Modules.
 */
public class MainActivity extends Activity {

	EditText username_login, password_login, phonenumber_login;
	Button loginButton;
	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Prefs.getInstance().loadPrefs(getApplicationContext());
		pref = getSharedPreferences("pref", MODE_PRIVATE);
		// Logout clears the userid, so the saved flag alone does not skip the form.
		if (Prefs.getInstance().isAllreadyLogin()
				&& pref.getString("userid", "").length() > 0) {
			startActivity(new Intent(this, Modules.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_main);
		username_login = (EditText) findViewById(R.id.username_login);
		password_login = (EditText) findViewById(R.id.password_login);
		phonenumber_login = (EditText) findViewById(R.id.phonenumber_login);
		loginButton = (Button) findViewById(R.id.loginButton);

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String user = username_login.getText().toString().trim();
				String pass = password_login.getText().toString().trim();
				String mobile = phonenumber_login.getText().toString().trim();
				// Checks run in order and stop at the first empty field, so only one toast shows
				// per tap.
				if (user.length() == 0) {
					Util.showTst(MainActivity.this, getResources().getString(R.string.enter_user_name));
				} else if (pass.length() == 0) {
					Util.showTst(MainActivity.this, getResources().getString(R.string.enter_pass));
				} else if (mobile.length() == 0) {
					Util.showTst(MainActivity.this, getResources().getString(R.string.enter_mo_no));
				} else if (!Util.isInternetConnected(MainActivity.this)) {
					Util.showTst(MainActivity.this, getResources().getString(R.string.please_enable_internet_connection));
				} else {
					new HttpGetTask(MainActivity.this) {
						@Override
						protected void onResult(String result) {
							loggedIn(result, mobile);
						}
					}.execute(Utilz.path(getResources().getString(R.string.login_url) + "/", user, pass, mobile));
				}
			}
		});
	}

	/**
	 * Handles the login answer: on Result "true" it keeps the user's settings where Modules reads
	 * them and opens Modules.
	 */
	void loggedIn(String result, String mobile) {
		// HttpGetTask hands over null when the request threw, including on a non-200 answer, so
		// this reports a connection problem rather than a refusal.
		if (result == null) {
			ClsGeneral.showAlertActivityWithTitle("Connection Error", "Service is down please try again later", MainActivity.this);
			return;
		}
		try {
			JSONObject jobj = new JSONObject(result);
			// A refusal shows the server's Message and leaves the form filled for another try.
			if (!jobj.getString("Result").equalsIgnoreCase("true")) {
				Toast.makeText(MainActivity.this, jobj.getString("Message"), Toast.LENGTH_LONG).show();
				return;
			}
			String[] keys = { "UserName", "userid", "staffCode", "Location", "StnCode", "ParamValue" };
			for (String key : keys) {
				// A missing key throws before the keys after it are stored, so earlier settings
				// may already be saved when the catch runs.
				ClsGeneral.setPreferences(MainActivity.this, key, jobj.getString(key));
			}
			ClsGeneral.setPreferences(MainActivity.this, "mobile_no", mobile);
			// These go straight into the same "pref" file because two of them are ints, which
			// setPreferences can't store.
			pref.edit().putString("hostname", jobj.getString("hostname"))
					.putInt("OrigLcnId", jobj.getInt("OrigLcnId"))
					.putString("GMTDiff", jobj.getString("GMTDiff"))
					.putInt("hostid", jobj.getInt("hostid")).commit();
			// Reached only after every setting is written, so a login that failed partway is not
			// remembered as logged in.
			Prefs.getInstance().setAllreadyLogin(true);
			Prefs.getInstance().savePrefs(MainActivity.this);
			startActivity(new Intent(MainActivity.this, Modules.class));
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(MainActivity.this, getResources().getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
		}
	}
}
