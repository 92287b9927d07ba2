/*
 * Wraps an AdMob interstitial so that AdsUtility can hold it and show it later. With the
 * no-argument constructor, requestInterstitialAd creates and loads the interstitial and hands this
 * adapter to AdsUtility.setInterstitialAd once the load succeeds. The two-argument constructor
 * instead wraps an activity and an interstitial supplied by the caller. showInterstitial uses both
 * fields, so one of these two paths must run first.
 */
package com.draravex.ads;

import android.app.Activity;

import com.draravex.utils.AdsUtility;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial adapter for AdMob. It is built by reflection in AdsUtility, as the other adapters
 * are, or around an interstitial that AdsUtility has already loaded.
 */
public class AdmobInterstitialAdapter implements CustomEventInterstitial {

	private Activity mActivity;
	private InterstitialAd mInterstitial;

	public AdmobInterstitialAdapter() {
	}

	public AdmobInterstitialAdapter(Activity activity, InterstitialAd interstitial) {
		mActivity = activity;
		mInterstitial = interstitial;
	}

	@Override
	public void requestInterstitialAd(
			CustomEventInterstitialListener customEventInterstitialListener,
			Activity activity, String serverParameter, String groupId,
			MediationAdRequest mediationAdRequest, Object customEventExtra) {
		mActivity = activity;
		mInterstitial = new InterstitialAd(mActivity);
		mInterstitial.setAdUnitId(groupId);
		// Only onAdLoaded is overridden, so a failed load registers nothing with AdsUtility.
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The adapter is registered, not the bare InterstitialAd, so AdsUtility can later
				// show it through showInterstitial.
				AdsUtility.setInterstitialAd(AdmobInterstitialAdapter.this);
			}
		});
		mInterstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void showInterstitial() {
		// show always runs on the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mInterstitial.show();
			}
		});
	}
}
