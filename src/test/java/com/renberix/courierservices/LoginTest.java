/*
 * Drives the login screen under Robolectric against Backend. The button checks the user name, then
 * the password, then the phone number, and shows a separate toast for each one that is empty. A
 * login Backend accepts finishes the screen, starts Modules and stores the user's staff code. A
 * wrong password keeps the screen open, and the toast shows Backend's own message.
 */
package com.renberix.courierservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renberix.courier.util.ClsGeneral;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendTestBase {

	@Test
	public void emptyFormIsRefusedAndRightLoginOpensModules() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.loginButton).performClick();
		assertEquals(main.getString(R.string.enter_user_name), ShadowToast.getTextOfLatestToast());
		((EditText) main.findViewById(R.id.username_login)).setText("ravi");
		main.findViewById(R.id.loginButton).performClick();
		assertEquals(main.getString(R.string.enter_pass), ShadowToast.getTextOfLatestToast());
		((EditText) main.findViewById(R.id.password_login)).setText("secret");
		main.findViewById(R.id.loginButton).performClick();
		assertEquals(main.getString(R.string.enter_mo_no), ShadowToast.getTextOfLatestToast());

		((EditText) main.findViewById(R.id.phonenumber_login)).setText("9820012345");
		// Backend.login accepts only a call with exactly three arguments that match a user's name
		// and password. The check goes to waitFor because the screen finishes only after Backend's
		// answer comes back.
		main.findViewById(R.id.loginButton).performClick();
		waitFor(() -> main.isFinishing());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Modules.class.getName(), next.getComponent().getClassName());
		// S1 comes from the matched user's record. Backend returns that record with its user and
		// password keys removed.
		assertEquals("S1", ClsGeneral.getPreferences(main, "staffCode"));

		Modules modules = Robolectric.buildActivity(Modules.class, next).create().get();
		assertEquals("User : Ravi Kumar", ((TextView) modules.findViewById(R.id.txtUsername)).getText().toString());
		assertEquals("Phone : 9820012345", ((TextView) modules.findViewById(R.id.txtCellNumber)).getText().toString());
	}

	@Test
	public void wrongPasswordShowsTheBackEndsMessage() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.username_login)).setText("ravi");
		((EditText) main.findViewById(R.id.password_login)).setText("wrong");
		((EditText) main.findViewById(R.id.phonenumber_login)).setText("9820012345");
		main.findViewById(R.id.loginButton).performClick();
		// For a failed login, this text is the Message that Backend.login returns. Once the toast
		// shows it, the screen must still be open and no activity may have been started.
		waitFor(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
