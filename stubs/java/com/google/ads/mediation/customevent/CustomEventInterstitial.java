package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

/**
 * Stand-in for the mediation API's custom-event interstitial, which each interstitial adapter is.
 */
public interface CustomEventInterstitial {

	void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity,
			String serverParameter, String groupId, MediationAdRequest mediationAdRequest,
			Object customEventExtra);

	void showInterstitial();

	void destroy();
}
