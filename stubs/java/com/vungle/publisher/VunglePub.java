package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Vungle SDK. No ad server is reachable: init answers later on the main looper,
 * making a video playable for a non-empty app id and unavailable for an empty one. Playing the
 * video writes a log line in place of it.
 */
public final class VunglePub {

	/**
	 * Set by tests only: every init made while it is true finds no video.
	 */
	public static boolean mNoFill = false;

	private static final VunglePub INSTANCE = new VunglePub();

	private final List<EventListener> mEventListeners = new ArrayList<EventListener>();
	private final AdConfig mGlobalAdConfig = new AdConfig();
	private String mAppId;
	private boolean mAdPlayable;

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Context context, final String appId) {
		mAppId = appId;
		final boolean filled = !mNoFill && !TextUtils.isEmpty(appId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mAdPlayable = filled;
				for (EventListener listener : mEventListeners) {
					if (filled) {
						listener.onAdPlayableChanged(true);
					} else {
						listener.onAdUnavailable("no video for app " + appId);
					}
				}
			}
		});
	}

	public void setEventListeners(EventListener... listeners) {
		mEventListeners.clear();
		mEventListeners.addAll(Arrays.asList(listeners));
	}

	public void removeEventListeners() {
		mEventListeners.clear();
	}

	public boolean isAdPlayable() {
		return mAdPlayable;
	}

	public AdConfig getGlobalAdConfig() {
		return mGlobalAdConfig;
	}

	public void playAd(AdConfig config) {
		if (mAdPlayable) {
			mAdPlayable = false;
			Log.i("Vungle", "video " + mAppId + " " + config.getOrientation());
		}
	}
}
