/*
 * Launches dangleActivity under Robolectric, types player1 into the login dialog it shows and
 * confirms, then expects the latest alert to list the member id, player1 as both username and
 * nickname, and a token.
 */
package com.galvoto.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class dangleActivityTest {

	@Test
	public void launchOpensTheLoginAndAlertsTheAccount() {
		Robolectric.buildActivity(dangleActivity.class).setup();
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) login.findViewById(android.R.id.edit)).setText("player1");
		login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the callbacks posted to the main looper, so the account alert exists before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();

		String alert = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(alert, alert.matches("mid:\\d+\nusername:player1\nnickname:player1\ntoken:\\w+"));
	}
}
