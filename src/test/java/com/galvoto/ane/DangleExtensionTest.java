/*
 * Tests each extension function through the same name map the AIR runtime uses, on a fresh
 * Robolectric activity. setUp clears static state that tests would otherwise share, namely the
 * alert flag and the Downjoy singleton with its log, so each test starts with no SDK. The call
 * helper wraps the string arguments and then idles the main looper, so posted status events and
 * dialogs exist before the assertions read them. Most tests first show that a function called
 * before init returns null, then check what it does after init.
 */
package com.galvoto.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.downjoy.Downjoy;
import com.galvoto.activity.ConstGlobal;
import com.galvoto.func.DangleIconPause;
import com.galvoto.func.DangleIconResume;
import com.galvoto.func.DangleInit;
import com.galvoto.func.DangleLogin;
import com.galvoto.func.DangleLogout;
import com.galvoto.func.DanglePay;
import com.galvoto.func.DangleUserCenter;
import com.galvoto.func.DangleUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Each function called by its name, as the AIR runtime does, on a Robolectric activity. */
@RunWith(RobolectricTestRunner.class)
public class DangleExtensionTest {

	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;
	/**
	 * Holds each status event as the code, a space and the level; an entry is added only when the
	 * main looper idles.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() {
		// Init with "1" turns on this static flag; it is reset here so that no test inherits
		// alerts from an earlier one.
		ConstGlobal.showAlert = false;
		if (Downjoy.getInstance() != null) {
			// The instance is static and outlives a test; destroying it makes the next
			// getInstance() return null, and clearing the log limits downjoyLog to this test's
			// lines.
			Downjoy.getInstance().destroy();
			ShadowLog.clear();
		}
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new DangleExtension().createContext("");
		context.setHost(activity, (code, level) -> events.add(code + " " + level));
		functions = context.getFunctions();
	}

	private FREObject call(String name, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		FREObject result = functions.get(name).call(context, objects);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/**
	 * The positive button signs in with the typed name; the negative one cancels with a login
	 * error.
	 */
	private void clickLogin(String name, int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void signIn(String name) {
		call("dangle_function_init", "1");
		call("dangle_function_login");
		clickLogin(name, AlertDialog.BUTTON_POSITIVE);
	}

	private static String lastAlert() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null when no alert has been shown yet, which is how the tests check that nothing
		// alerted.
		return alert == null ? null : String.valueOf(shadowOf(alert).getMessage());
	}

	/**
	 * Gives an empty string when the SDK was never reached, since every SDK call logs under this
	 * tag.
	 */
	private static String downjoyLog() {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Downjoy")) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}

	@Test
	public void contextMapsTheEightNamesToTheirFunctions() {
		assertEquals(8, functions.size());
		assertTrue(functions.get("dangle_function_init") instanceof DangleInit);
		assertTrue(functions.get("dangle_function_login") instanceof DangleLogin);
		assertTrue(functions.get("dangle_function_user_center") instanceof DangleUserCenter);
		assertTrue(functions.get("dangle_function_user_info") instanceof DangleUserInfo);
		assertTrue(functions.get("dangle_function_pay_center") instanceof DanglePay);
		assertTrue(functions.get("dangle_function_logout") instanceof DangleLogout);
		// dangle_function_icon_create maps to DangleIconResume, which resumes the SDK on the
		// activity.
		assertTrue(functions.get("dangle_function_icon_create") instanceof DangleIconResume);
		assertTrue(functions.get("dangle_function_icon_pause") instanceof DangleIconPause);
	}

	@Test
	public void initSwitchesAlertsMakesTheWindowFullscreenAndStartsTheSdk() {
		call("dangle_function_init", "0");
		call("dangle_function_logout");
		assertNull(lastAlert());
		// With alerts off, the logout error is only logged; the second DangleLogout log line holds
		// it.
		assertTrue(ShadowLog.getLogsForTag("DangleLogout").get(1).msg.startsWith("onLogoutError:"));

		call("dangle_function_init", "1");
		// After a "1", an init without an argument still leaves the next error alerted.
		call("dangle_function_init");
		call("dangle_function_logout");
		assertTrue(lastAlert().startsWith("onLogoutError:"));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(Downjoy.getInstance());
	}

	@Test
	public void loginSendsTheStatusEventAndCancelOnlyAlerts() throws Exception {
		// Before init, login returns null and sends no event, which the count of one below also
		// shows.
		assertNull(call("dangle_function_login"));
		signIn("player1");
		assertEquals(1, events.size());
		assertTrue(events.get(0).startsWith("DangleLogin "));
		// The event's level is a JSON object that holds flag, username, token and mid.
		JSONObject json = new JSONObject(events.get(0).substring("DangleLogin ".length()));
		assertEquals("login", json.getString("flag"));
		assertEquals("player1", json.getString("username"));
		assertTrue(json.getString("token").length() > 0);
		assertEquals("mid:" + json.getString("mid") + "\nusername:player1\nnickname:player1", lastAlert());

		call("dangle_function_login");
		// Cancelling shows a login error alert and adds no status event.
		clickLogin("player2", AlertDialog.BUTTON_NEGATIVE);
		assertTrue(lastAlert().startsWith("onLoginError:"));
		assertEquals(1, events.size());
	}

	@Test
	public void userInfoShowsTheAccountOrTheError() {
		assertNull(call("dangle_function_user_info"));
		call("dangle_function_init", "1");
		call("dangle_function_user_info");
		assertTrue(lastAlert().startsWith("onInfoError:"));

		signIn("player1");
		call("dangle_function_user_info");
		// Info fields are shown as the name, a colon, a space and the value; level 1 is what the
		// Downjoy class reports.
		assertTrue(lastAlert().contains("username: player1"));
		assertTrue(lastAlert().contains("level: 1"));
	}

	@Test
	public void userCenterReportsTheSwitchOrTheError() {
		assertNull(call("dangle_function_user_center"));
		call("dangle_function_init", "1");
		call("dangle_function_user_center");
		assertTrue(lastAlert().startsWith("onError:"));

		signIn("player1");
		call("dangle_function_user_center");
		// The positive button is Switch account, which signs the user out and triggers
		// onSwitchAccountAndRestart.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("切换账号", lastAlert());
	}

	@Test
	public void payOpensOnlyForANumericAmount() {
		// Before init, a payment returns null and logs nothing under the Downjoy tag.
		assertNull(call("dangle_function_pay_center", "6", "gems", "ext-1"));
		assertEquals("", downjoyLog());
		call("dangle_function_init", "1");
		// A non-numeric amount gives an onError alert, and the SDK is never asked to pay.
		call("dangle_function_pay_center", "six", "gems", "ext-1");
		assertTrue(lastAlert().startsWith("onError:"));
		assertFalse(downjoyLog().contains("payment"));

		call("dangle_function_pay_center", "6", "gems", "ext-1");
		// (?s) lets .+ span the newline in the message; the Downjoy class always answers unpaid,
		// with a fresh order number.
		assertTrue(lastAlert().matches("(?s)onPaymentError:\\d+\\|.+\n orderNo:\\d+"));
		// The amount string 6 reaches the SDK as the float 6.0.
		assertTrue(downjoyLog().contains("payment of 6.0 for gems (ext-1)"));
	}

	@Test
	public void logoutSignsOutAndDropsTheSdkOrAlertsTheError() {
		call("dangle_function_init", "1");
		call("dangle_function_logout");
		assertTrue(lastAlert().startsWith("onLogoutError:"));

		signIn("player1");
		call("dangle_function_logout");
		assertEquals("logout ok", lastAlert());
		// A successful logout also drops the SDK instance, so a later logout returns null.
		assertNull(Downjoy.getInstance());
		assertNull(call("dangle_function_logout"));
	}

	@Test
	public void iconPauseAndCreateReachTheSdkOnlyWhenThereIsOne() {
		assertNull(call("dangle_function_icon_pause"));
		assertNull(call("dangle_function_icon_create"));
		assertEquals("", downjoyLog());

		call("dangle_function_init", "0");
		call("dangle_function_icon_pause");
		assertTrue(downjoyLog().endsWith("pause\n"));
		call("dangle_function_icon_create");
		// Resume receives the context's activity, which is a plain Activity in this test.
		assertTrue(downjoyLog().endsWith("resume on Activity\n"));
	}
}
