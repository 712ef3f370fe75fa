/*
 * Drives one whole session through the function map in the order a game would: init with alerts
 * on, a login answered as player1, account info, the member center closed, a payment, icon pause
 * and resume, logout, then dispose. After each call it prints only the dialogs shown since the
 * last print, and dialogsSeen tracks that across calls. Launching dangleActivity afterwards opens
 * that activity's own login, which is answered as player2.
 */
package com.galvoto.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.galvoto.activity.dangleActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the AIR runtime's part: loads the extension, calls its functions by name as an
 * ActionScript caller does, and prints each alert and status event. Then launches dangleActivity.
 * Run it with: mvn -q test -Dtest=DangleExample
 */
@RunWith(RobolectricTestRunner.class)
public class DangleExample {

	/**
	 * Index into Robolectric's list of shown dialogs; every dialog before this index has already
	 * been printed.
	 */
	private int dialogsSeen;

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new DangleExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		// The host must be set before any call, since the functions take the activity from the
		// context; each status event is printed when the main looper idles.
		context.setHost(activity, (code, level) -> System.out.println("status event " + code + ": " + level));
		Map<String, FREFunction> functions = context.getFunctions();

		call(context, functions, "dangle_function_init", "1");
		call(context, functions, "dangle_function_login");
		answerLogin("player1");
		call(context, functions, "dangle_function_user_info");
		call(context, functions, "dangle_function_user_center");
		// Closes the member center dialog with its negative button, so the account is not switched
		// before the payment.
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The arguments are the amount, the product name and the extra info; the amount must be
		// numeric to reach the SDK.
		call(context, functions, "dangle_function_pay_center", "6", "60 gems", "order-ext-1");
		call(context, functions, "dangle_function_icon_pause");
		call(context, functions, "dangle_function_icon_create");
		call(context, functions, "dangle_function_logout");
		extension.dispose();

		System.out.println("> launch dangleActivity");
		Robolectric.buildActivity(dangleActivity.class).setup();
		printNewDialogs();
		answerLogin("player2");
	}

	private void call(FREContext context, Map<String, FREFunction> functions, String name, String... args) {
		System.out.println("> " + name + " " + String.join(" ", args));
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		functions.get(name).call(context, objects);
		printNewDialogs();
	}

	private void answerLogin(String name) {
		AlertDialog login = latestDialog();
		((EditText) login.findViewById(android.R.id.edit)).setText(name);
		System.out.println("> login as " + name);
		login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		printNewDialogs();
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void printNewDialogs() {
		// Idling first runs the posted status events and dialog work, so the list below is
		// complete.
		shadowOf(Looper.getMainLooper()).idle();
		for (Dialog dialog : ShadowDialog.getShownDialogs().subList(dialogsSeen, ShadowDialog.getShownDialogs().size())) {
			CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
			CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
			// Untitled dialogs are plain alerts; titled ones are SDK dialogs such as the login.
			System.out.println(TextUtils.isEmpty(title) ? "alert: " + message
					: "dialog: " + title + (TextUtils.isEmpty(message) ? "" : " - " + message));
		}
		dialogsSeen = ShadowDialog.getShownDialogs().size();
	}
}
