package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's extension API (not available here): an ActionScript value handed
 * to a function. Only strings are passed here.
 */
public class FREObject {

	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	/** The runtime's side wraps an ActionScript string argument with this. */
	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public String getAsString() {
		return value;
	}
}
