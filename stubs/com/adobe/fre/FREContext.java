package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the AIR runtime's extension API (not available here): the context that an
 * extension creates for the runtime. The runtime's side hands in its activity and a listener for
 * status events with {@link #setHost}.
 */
public abstract class FREContext {

	private Activity activity;

	private BiConsumer<String, String> statusListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** Called by the runtime's side: the AIR app's activity and its status event listener. */
	public void setHost(Activity activity, BiConsumer<String, String> statusListener) {
		this.activity = activity;
		this.statusListener = statusListener;
	}

	public Activity getActivity() {
		return activity;
	}

	/** Posted on the main looper, so the event arrives after the caller returns, as in AIR. */
	public void dispatchStatusEventAsync(final String code, final String level) {
		final BiConsumer<String, String> listener = statusListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.accept(code, level));
		}
	}
}
