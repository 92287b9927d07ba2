package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Millennial Media SDK's interstitial. Displaying a fetched one writes a log line
 * in place of the full-screen ad, once.
 */
public class MMInterstitial implements MMAd {

	private String mApid;
	private boolean mAdAvailable;

	public MMInterstitial(Context context) {
	}

	public void setApid(String apid) {
		mApid = apid;
	}

	public void fetch(MMRequest request, RequestListener listener) {
		MMSDK.answer(this, mApid, listener, new Runnable() {
			@Override
			public void run() {
				mAdAvailable = true;
			}
		});
	}

	public boolean isAdAvailable() {
		return mAdAvailable;
	}

	public void display() {
		if (mAdAvailable) {
			mAdAvailable = false;
			Log.i("MillennialMedia", "interstitial " + mApid);
		}
	}
}
