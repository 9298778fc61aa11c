package com.renberix.courierservices;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.Backend;

/**
 * Starts the stand-in back end with fresh data around each test, and waits for the app's
 * background calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
	protected Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Logs in as ravi through the login screen, as a courier would. */
	protected MainActivity login() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.username_login)).setText("ravi");
		((EditText) main.findViewById(R.id.password_login)).setText("secret");
		((EditText) main.findViewById(R.id.phonenumber_login)).setText("9820012345");
		main.findViewById(R.id.loginButton).performClick();
		waitFor(() -> main.isFinishing());
		return main;
	}

	/** Logs in and opens the dashboard, waiting for its first sync of the master data. */
	protected Modules syncedDashboard() throws Exception {
		Modules modules = Robolectric.buildActivity(Modules.class, login().getIntent()).setup().get();
		DataBaseClass db = new DataBaseClass(modules);
		waitFor(() -> db.getUndeliveryReasonDrop().size() == 2);
		return modules;
	}

	/** The synced dashboard, after its menu has fetched the courier's three run-sheet rows. */
	protected Modules dashboardWithRunSheet() throws Exception {
		Modules modules = syncedDashboard();
		shadowOf(modules).clickMenuItem(R.id.deliveryDataSync);
		waitFor(() -> new DataBaseClass(modules).getDeliveryListDetails().size() == 3);
		return modules;
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
