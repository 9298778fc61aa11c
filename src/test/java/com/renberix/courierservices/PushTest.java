/*
 * Tests push handling. deliver passes an intent from the GCM host through GCMBroadcastReceiver,
 * takes the service start it records and runs GCMIntentService on it directly, so each callback
 * finishes before the test continues. A registration intent saves its id in Prefs and requests
 * registration only once. A type 2 message posts a notification and makes a resumed dashboard
 * fetch its run sheet again. Opening a type 1 message's notification clears the master tables.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gcm.GCMBroadcastReceiver;
import com.renberix.courier.prefs.Prefs;
import com.renberix.courier.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class PushTest extends BackendTestBase {

	/** The GCM host's broadcast, through the stand-in receiver, to GCMIntentService. */
	static void deliver(Intent fromHost) {
		Application app = RuntimeEnvironment.getApplication();
		new GCMBroadcastReceiver().onReceive(app, fromHost);
		// Taking the recorded service start also removes it, so later getNextStartedService calls
		// in a test see only services started after this point.
		Intent started = shadowOf(app).getNextStartedService();
		// Building the service only creates it, so onHandleIntent is called here to process the
		// intent.
		Robolectric.buildService(GCMIntentService.class, started).create().get().onHandleIntent(started);
	}

	static Intent message(String text) {
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", text);
	}

	@Test
	public void registrationIdIsSavedAndRequestedOnlyOnce() {
		Intent registered = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id",
				"reg-42");
		deliver(registered);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The first delivery leads to a REGISTER request. The second, with the id already saved,
		// starts no service.
		assertEquals("com.google.android.c2dm.intent.REGISTER", app.getNextStartedService().getAction());
		deliver(registered);
		assertNull(app.getNextStartedService());
		// rid is blanked in memory before the reload, so the assertion shows that the id came from
		// stored preferences.
		Prefs.getInstance().rid = "";
		Prefs.getInstance().loadPrefs(RuntimeEnvironment.getApplication());
		assertEquals("reg-42", Prefs.getInstance().rid);
	}

	@Test
	public void typeTwoRefetchesTheRunSheetOfAResumedDashboard() throws Exception {
		Modules modules = syncedDashboard();
		deliver(message("{type:2,message:New run sheet.}"));
		assertEquals(2, Util.type);
		NotificationManager nm = (NotificationManager) modules.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		// The notification drops the final full stop: "New run sheet." is shown as "New run
		// sheet".
		assertEquals("New run sheet", shadowOf(shown).getContentText().toString());
		Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
		assertTrue(opens.getBooleanExtra("fromGcm", false));
		TextView count = (TextView) modules.findViewById(R.id.textDeliveyCount);
		// The count reads 3 only after the run sheet has been fetched from Backend again following
		// the message.
		waitFor(() -> count.getText().toString().equals("Pending Deliveries : 3"));
	}

	@Test
	public void typeOneOpenedFromTheNotificationClearsTheMasterData() throws Exception {
		Modules modules = syncedDashboard();
		DataBaseClass db = new DataBaseClass(modules);
		deliver(message("{type:1,message:Masters changed.}"));
		assertEquals(1, Util.type);
		NotificationManager nm = (NotificationManager) modules.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent opens = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
		// Building Modules from the notification's intent, while Util.type holds 1, is the step
		// that empties the absent reason, relation and undelivery reason tables.
		Robolectric.buildActivity(Modules.class, opens).setup();
		assertEquals(0, db.getAbsentReasonDrop().size());
		assertEquals(0, db.getRelationShipDrop().size());
		assertEquals(0, db.getUndeliveryReasonDrop().size());
	}
}
