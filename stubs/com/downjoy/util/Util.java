package com.downjoy.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the Downjoy SDK's helpers (not available here): a plain alert with an OK button.
 */
public class Util {

	public static void alert(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}
}
