/*
 * Only the first call to the five-argument getInstance creates the shared instance, and later
 * calls ignore their arguments; the no-argument getInstance gives null before that and after
 * destroy. The accounts map and order counter are static, so member ids (1, 2, ... in order of
 * first sign-in) outlive destroy, while the signed-in name is held by the instance and is lost
 * with it.
 */
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Downjoy SDK (a sign-in and payment service, not available here). One shared
 * instance; accounts are signed in by name alone, and payments always answer unpaid, as no billing
 * service is reached. Nothing is drawn for the floating icon. Each call logs one line under the tag
 * Downjoy; callbacks run on the caller's (main) thread.
 */
public class Downjoy {

	private static final String TAG = "Downjoy";

	private static final int ERROR_LOGIN_CANCELLED = 1;
	private static final int ERROR_EMPTY_USER_NAME = 2;
	private static final int ERROR_NOT_LOGGED_IN = 3;
	private static final int ERROR_NOT_PAID = 4;

	private static Downjoy instance;

	/** Accounts that have signed in, by name: { member id, time of the first sign-in in ms }. */
	private static final Map<String, long[]> accounts = new HashMap<String, long[]>();

	private static long lastOrderNo = System.currentTimeMillis();

	/** The signed-in account's name, or null. */
	private String username;

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		if (instance == null) {
			instance = new Downjoy();
			Log.d(TAG, "init merchant " + merchantId + ", app " + appId + ", server " + serverSeqNum);
		}
		return instance;
	}

	public static Downjoy getInstance() {
		return instance;
	}

	public void destroy() {
		Log.d(TAG, "destroy");
		if (instance == this) {
			instance = null;
		}
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		Log.d(TAG, "show icon after login: " + show);
	}

	public void setInitLocation(int location) {
		Log.d(TAG, "icon location: " + location);
	}

	public void resume(Activity activity) {
		Log.d(TAG, "resume on " + activity.getClass().getSimpleName());
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void openLoginDialog(Activity activity, final CallbackListener listener) {
		Log.d(TAG, "login dialog opened");
		final EditText name = new EditText(activity);
		name.setId(android.R.id.edit);
		name.setHint("user name");
		new AlertDialog.Builder(activity).setTitle("Downjoy login").setView(name).setCancelable(false)
				.setPositiveButton("Login", (dialog, which) -> signIn(name.getText().toString().trim(), listener))
				.setNegativeButton("Cancel", (dialog, which) -> {
					Log.d(TAG, "login cancelled");
					listener.onLoginError(new DownjoyError(ERROR_LOGIN_CANCELLED, "login cancelled"));
				}).show();
	}

	private void signIn(String name, CallbackListener listener) {
		if (name.isEmpty()) {
			Log.d(TAG, "login refused: empty user name");
			listener.onLoginError(new DownjoyError(ERROR_EMPTY_USER_NAME, "user name is empty"));
			return;
		}
		long[] account = accounts.get(name);
		if (account == null) {
			account = new long[] { accounts.size() + 1, System.currentTimeMillis() };
			accounts.put(name, account);
		}
		username = name;
		Log.d(TAG, "login " + name + ", mid " + account[0]);
		Bundle values = account(name);
		values.putString("dj_token", UUID.randomUUID().toString().replace("-", ""));
		listener.onLoginSuccess(values);
	}

	private static Bundle account(String name) {
		Bundle values = new Bundle();
		values.putString("dj_mid", String.valueOf(accounts.get(name)[0]));
		values.putString("dj_username", name);
		values.putString("dj_nickname", name);
		return values;
	}

	public void getInfo(Context context, CallbackListener listener) {
		if (username == null) {
			Log.d(TAG, "info refused: not logged in");
			listener.onInfoError(new DownjoyError(ERROR_NOT_LOGGED_IN, "not logged in"));
			return;
		}
		Log.d(TAG, "info of " + username);
		Bundle values = account(username);
		values.putString("dj_gender", "");
		values.putString("dj_level", "1");
		values.putString("dj_avatarUrl", "");
		values.putString("dj_createdDate", String.valueOf(accounts.get(username)[1]));
		listener.onInfoSuccess(values);
	}

	public void openMemberCenterDialog(Activity activity, final CallbackListener listener) {
		if (username == null) {
			Log.d(TAG, "member center refused: not logged in");
			listener.onError(new Error("not logged in"));
			return;
		}
		Log.d(TAG, "member center of " + username);
		new AlertDialog.Builder(activity).setTitle("Downjoy member center").setMessage("Account: " + username)
				.setPositiveButton("Switch account", (dialog, which) -> {
					Log.d(TAG, "switch account: " + username + " logged out");
					username = null;
					listener.onSwitchAccountAndRestart();
				}).setNegativeButton("Close", null).show();
	}

	public void openPaymentDialog(Activity activity, float money, String productName, String extInfo, CallbackListener listener) {
		String orderNo = String.valueOf(++lastOrderNo);
		Log.d(TAG, "payment of " + money + " for " + productName + " (" + extInfo + "), order " + orderNo + ": unpaid");
		listener.onPaymentError(new DownjoyError(ERROR_NOT_PAID, "not paid: no billing service here"), orderNo);
	}

	public void logout(Context context, CallbackListener listener) {
		if (username == null) {
			Log.d(TAG, "logout refused: not logged in");
			listener.onLogoutError(new DownjoyError(ERROR_NOT_LOGGED_IN, "not logged in"));
			return;
		}
		Log.d(TAG, "logout " + username);
		username = null;
		listener.onLogoutSuccess();
	}
}
