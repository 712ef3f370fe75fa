package com.downjoy;

/**
 * Stand-in for the Downjoy SDK (a sign-in and payment service, not available here): why a call
 * failed.
 */
public class DownjoyError {

	private final int code;

	private final String message;

	public DownjoyError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getMErrorCode() {
		return code;
	}

	public String getMErrorMessage() {
		return message;
	}
}
