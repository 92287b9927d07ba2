package com.draravex.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.draravex.utils.AdsUtility;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Banner adapter for AdMob. AdsUtility builds it by reflection through the public no-argument
 * constructor and then calls init with the queued id.
 */
public class AdmobAdapter implements MediationEventBanner {

	private AdView mAdView;

	@Override
	public void requestBannerAd(CustomEventBannerListener eventListener, Activity activity,
			String serverParameter, String groupId, AdSize adSize, MediationAdRequest mediationAdRequest,
			Object customEventExtra) {
		// Only queues this network. The view is built later, in init.
		AdsUtility.adsProcessing(AdsUtility.MediationBannerNetwork.ADMOB.getNetworkClass(), groupId);
	}

	@Override
	public void init(Activity activity, String groupId) {
		mAdView = new AdView(activity);
		mAdView.setAdUnitId(groupId);
		mAdView.setAdSize(AdsUtility.AD_SIZE);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				AdsUtility.adReceived(mAdView);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// The wrapper that makeAd added leaves the activity, so failed attempts add no views.
				View wrapper = (View) mAdView.getParent();
				((ViewGroup) wrapper.getParent()).removeView(wrapper);
				// Restarts the queue at once, so the next pending network is tried.
				AdsUtility.resetBannerProcessing();
			}
		});
		AdsUtility.makeAd(mAdView, activity);
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void destroy() {
		
	}
}
