/*
 * Drives the Modules dashboard after login. Each button and menu item must start its own screen.
 * Logout must ask for confirmation and return to a login form that stays open. A newer version
 * value must prompt an update that closes the dashboard, and back must ask before exiting.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renberix.courier.util.ClsGeneral;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewConfiguration;

public class DashboardTest extends BackendTestBase {

	/** The dashboard of a device with no menu key, so with the action bar. */
	Modules openModules() throws Exception {
		ClsGeneral.setPreferences(login(), "isSync", "true");
		ShadowViewConfiguration.setHasPermanentMenuKey(false);
		return Robolectric.buildActivity(Modules.class).setup().get();
	}

	/**
	 * Each call consumes the next started intent, so calls must pair in order with the clicks
	 * before them; if no activity was started it throws NullPointerException.
	 */
	static String nextScreen(Modules modules) {
		return shadowOf(modules).getNextStartedActivity().getComponent().getShortClassName();
	}

	@Test
	public void buttonsAndMenuOpenTheirScreensAndLogoutReturnsToTheForm() throws Exception {
		Modules modules = openModules();
		// The host name sits in the action bar's custom view, not in the layout.
		assertEquals("Mumbai Hub",
				((TextView) modules.getActionBar().getCustomView().findViewById(R.id.hostname)).getText().toString());
		assertEquals("Station Code : BOM", ((TextView) modules.findViewById(R.id.StnCode)).getText().toString());
		modules.findViewById(R.id.btnAttendance).performClick();
		assertEquals(".AttendanceActivity", nextScreen(modules));
		modules.findViewById(R.id.booking_module).performClick();
		assertEquals(".BookingActivity", nextScreen(modules));
		modules.findViewById(R.id.delivery_modulue).performClick();
		assertEquals(".DeliveryListActivity", nextScreen(modules));
		modules.findViewById(R.id.bulk_delivery_modulue).performClick();
		assertEquals(".BulkDeliveryListActivity", nextScreen(modules));

		shadowOf(modules).clickMenuItem(R.id.email);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(modules).getNextStartedActivity().getAction());
		shadowOf(modules).clickMenuItem(R.id.contact);
		Intent contact = shadowOf(modules).getNextStartedActivity();
		Contact screen = Robolectric.buildActivity(Contact.class, contact).setup().get();
		// Child 0 of the content frame is the inflated layout, and its second line must show add1.
		ViewGroup lines = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(screen.getString(R.string.add1), ((TextView) lines.getChildAt(1)).getText().toString());
		shadowOf(modules).clickMenuItem(R.id.about);
		assertEquals(".About", nextScreen(modules));

		shadowOf(modules).clickMenuItem(R.id.logout);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work queued by the positive button before the next
		// screen is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(".MainActivity", nextScreen(modules));
		assertTrue(modules.isFinishing());
		// A fresh login screen must stay open after logout rather than skip straight ahead.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(!main.isFinishing());
		assertTrue(main.findViewById(R.id.loginButton) != null);
	}

	@Test
	public void anOlderAppVersionIsAskedToUpdate() throws Exception {
		// ParamValue 2.0 must count as newer than the app, so the dashboard shows the Version
		// dialog.
		ClsGeneral.setPreferences(login(), "ParamValue", "2.0");
		ClsGeneral.setPreferences(RuntimeEnvironment.getApplication(), "isSync", "true");
		Modules modules = Robolectric.buildActivity(Modules.class).setup().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Version", shadowOf(alert).getTitle().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Accepting the update finishes the dashboard.
		assertTrue(modules.isFinishing());
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		Modules modules = openModules();
		modules.onBackPressed();
		// Back only opens the Exit dialog; nothing here confirms it.
		assertEquals("Exit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
