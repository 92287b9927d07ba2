package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the AdMob SDK's ad request. No ad server is reachable: a request is answered later
 * on the main looper, filled for a non-empty ad unit id and failed with no fill for an empty one.
 */
public final class AdRequest {

	private static final int ERROR_CODE_NO_FILL = 3;
	/**
	 * Set by tests only: every AdMob request made while it is true answers no fill.
	 */
	public static boolean mNoFill = false;

	private AdRequest() {
	}

	/**
	 * Answers listener later; onFill runs first when the request is filled.
	 */
	void answer(String adUnitId, final AdListener listener, final Runnable onFill) {
		final boolean filled = !mNoFill && !TextUtils.isEmpty(adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (filled) {
					onFill.run();
					listener.onAdLoaded();
				} else {
					listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
