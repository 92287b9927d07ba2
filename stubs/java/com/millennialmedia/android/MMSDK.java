package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Stand-in for the Millennial Media SDK. No ad server is reachable: a request is answered later on
 * the main looper, filled for a non-empty apid and failed for an empty one.
 */
public final class MMSDK {

	/**
	 * Set by tests only: every Millennial Media request made while it is true fails.
	 */
	public static boolean mNoFill = false;

	private MMSDK() {
	}

	/**
	 * Nothing to set up: there is no ad server.
	 */
	public static void initialize(Context context) {
	}

	/**
	 * A view id that no other view uses.
	 */
	public static int getDefaultAdId() {
		return View.generateViewId();
	}

	/**
	 * Answers listener later; onFill runs first when the request is filled.
	 */
	static void answer(final MMAd ad, final String apid, final RequestListener listener, final Runnable onFill) {
		final boolean filled = !mNoFill && !TextUtils.isEmpty(apid);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (filled) {
					onFill.run();
					listener.requestCompleted(ad);
				} else {
					listener.requestFailed(ad, new MMException("no ad for apid " + apid));
				}
			}
		});
	}
}
