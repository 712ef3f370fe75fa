package com.downjoy;

import android.os.Bundle;

/**
 * Stand-in for the Downjoy SDK (a sign-in and payment service, not available here): the callbacks
 * of its calls, each empty, so that a caller overrides only those it needs.
 */
public class CallbackListener {

	public void onLoginSuccess(Bundle values) {
	}

	public void onLoginError(DownjoyError error) {
	}

	public void onLogoutSuccess() {
	}

	public void onLogoutError(DownjoyError error) {
	}

	public void onPaymentSuccess(String orderNo) {
	}

	public void onPaymentError(DownjoyError error, String orderNo) {
	}

	public void onSwitchAccountAndRestart() {
	}

	public void onInfoSuccess(Bundle values) {
	}

	public void onInfoError(DownjoyError error) {
	}

	public void onError(Error error) {
	}
}
