/*
 * Eager singleton holding the login flag and rid, copied to and from the private myPrefs store.
 * Call loadPrefs before reading the fields; until then they hold their defaults of false and an
 * empty string.
 */
package com.renberix.courier.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

	final String PREF_NAME = "myPrefs";
	static Prefs _instance = new Prefs();
	final String PREF_REG_ID = "rid";
	public String rid = "";
	final String PREF_IS_LOGINED = "isAllreadyLogin";
	public boolean isAllreadyLogin = false;
	SharedPreferences.Editor editor;

	public static Prefs getInstance() {
		return _instance;
	}

	public void loadPrefs(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		// The current field values serve as defaults, so keys that were never saved leave the
		// fields unchanged.
		isAllreadyLogin = prefs.getBoolean(PREF_IS_LOGINED, isAllreadyLogin);
		rid = prefs.getString(PREF_REG_ID, rid);
	}

	public boolean savePrefs(Context ctx) {
		editor = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(PREF_REG_ID, rid);
		editor.putBoolean(PREF_IS_LOGINED, isAllreadyLogin);
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}

	public boolean isAllreadyLogin() {
		return isAllreadyLogin;
	}

	public void setAllreadyLogin(boolean isAllreadyLogin) {
		this.isAllreadyLogin = isAllreadyLogin;
	}
}
