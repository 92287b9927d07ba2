package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AdMob SDK's interstitial. Showing a loaded one writes a log line in place of the
 * full-screen ad, once.
 */
public class InterstitialAd {

	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		request.answer(mAdUnitId, mAdListener, new Runnable() {
			@Override
			public void run() {
				mLoaded = true;
			}
		});
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			Log.i("AdMob", "interstitial " + mAdUnitId);
		}
	}
}
