package com.renberix.courier.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in the "pref" file that Modules also reads, and a plain alert.
 */
public class ClsGeneral {

	public static final String PREF_NAME = "pref";

	/**
	 * Returns "" when the key has never been set.
	 */
	public static String getPreferences(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		return pref.getString(key, "");
	}

	public static void setPreferences(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void showAlertActivityWithTitle(String title, String message,
			Context context) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(title);
		alert.setMessage(message);
		alert.setPositiveButton("Ok", null);
		try {
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
