/*
 * An activity that only inflates the contactus layout when created and keeps no state of its own.
 */
package com.renberix.courierservices;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the company's address.
 */
public class Contact extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android throws if an activity's onCreate does not call the superclass version.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactus);
	}
}
