/*
 * Shows the aboutus layout; it holds no state and handles no input.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows what the app is.
 */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
	}
}
