package com.draravex.ads;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

/**
 * A banner network of the AdsUtility queue. AdMob mediation calls requestBannerAd, which only
 * queues the network; the queue builds the class by reflection and calls init to show a banner.
 */
public interface MediationEventBanner {

	void requestBannerAd(CustomEventBannerListener eventListener, Activity activity,
			String serverParameter, String groupId, AdSize adSize, MediationAdRequest mediationAdRequest,
			Object customEventExtra);

	void init(Activity activity, String groupId);

	void destroy();
}
