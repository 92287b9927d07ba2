/*
 * Offers a Vungle video ad to AdsUtility's interstitial stack. VunglePub is a shared singleton.
 * requestInterstitialAd first clears that singleton's listeners. If an ad is already playable, it
 * registers this adapter at once; otherwise it initializes the SDK with the group id and listens,
 * so onAdPlayableChanged registers the adapter later. showInterstitial plays the ad on the UI
 * thread with auto-rotation.
 */
package com.draravex.ads;

import android.app.Activity;

import com.draravex.utils.AdsUtility;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

public class VungleInterstitialAdapter implements CustomEventInterstitial, EventListener {
	
	private Activity mActivity;

	@Override
	public void requestInterstitialAd(final CustomEventInterstitialListener customEventInterstitialListener,
			Activity activity, String serverParameter, String groupId, MediationAdRequest mediationAdRequest,
			Object customEventExtra) {
		mActivity = activity;
		VunglePub vunglePub = VunglePub.getInstance();
		// Clearing first keeps earlier adapters on the singleton from registering again when the
		// playable state changes.
		vunglePub.removeEventListeners();
		if (!vunglePub.isAdPlayable()) {
			vunglePub.init(activity, groupId);
			vunglePub.setEventListeners(this);
		} else {
			// No listener is set in this branch, so this adapter is registered only this one time.
			AdsUtility.setInterstitialAd(this);
		}
	}

	@Override
	public void showInterstitial() {
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AdConfig overrideConfig = VunglePub.getInstance().getGlobalAdConfig();
				// The orientation is set on the config object that getGlobalAdConfig returns, just
				// before it is passed to playAd.
				overrideConfig.setOrientation(Orientation.autoRotate);
				VunglePub.getInstance().playAd(overrideConfig);
			}
		});
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void onAdEnd(boolean wasCallToActionClicked) {
		
	}

	@Override
	public void onAdStart() {
		
	}

	@Override
	public void onAdUnavailable(String reason) {
		
	}

	@Override
	public void onAdPlayableChanged(boolean isAdPlayable) {
		// Only a change to playable registers the adapter; a change to unplayable leaves any stack
		// entry in place.
		if (isAdPlayable) AdsUtility.setInterstitialAd(this);
	}

	@Override
	public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
		
	}
}
