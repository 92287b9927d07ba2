/*
 * Shows a Millennial Media banner through the shared AdsUtility pipeline. requestBannerAd only
 * queues this class and the group id with adsProcessing. AdsUtility's processing loop later builds
 * an instance by reflection and calls init. init creates the ad view, starts its request with this
 * object as listener, and docks it at the bottom through makeAd. requestCompleted sizes the view
 * and passes its layout to adReceived, while requestFailed detaches the wrapper and restarts
 * AdsUtility's processing; both read the fields that init sets, so init must run first.
 */
package com.draravex.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.draravex.utils.AdsUtility;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

public class MillennialMediaAdapter implements MediationEventBanner, RequestListener {

	/**
	 * Set by init and read by requestCompleted for the screen density.
	 */
	private Activity mActivity;
	/**
	 * The layout that holds the ad view; makeAd gives it a wrapper parent, which requestFailed and
	 * adReceived later remove.
	 */
	private RelativeLayout mMMLayout;

	@Override
	public void requestBannerAd(CustomEventBannerListener eventListener, Activity activity,
			String serverParameter, String groupId, AdSize adSize, MediationAdRequest mediationAdRequest,
			Object customEventExtra) {
		// Only groupId is used here; no request starts, and the network is just queued for
		// AdsUtility's processing loop.
		AdsUtility.adsProcessing(AdsUtility.MediationBannerNetwork.MMEDIA.getNetworkClass(), groupId);
	}

	@Override
	public void init(Activity activity, String groupId) {
		mActivity = activity;
		MMSDK.initialize(mActivity);
		MMAdView mmAdView = new MMAdView(mActivity);
		mmAdView.setApid(groupId);
		MMRequest request = new MMRequest();
		mmAdView.setMMRequest(request);
		mmAdView.setId(MMSDK.getDefaultAdId());
		mmAdView.setWidth(AdsUtility.AD_SIZE.getWidth());
		mmAdView.setHeight(AdsUtility.AD_SIZE.getHeight());
		// The request starts before the view is attached; its result arrives in requestCompleted
		// or requestFailed.
		mmAdView.getAd(this);
		mMMLayout = new RelativeLayout(mActivity);
		mMMLayout.addView(mmAdView);
		// makeAd wraps mMMLayout in one more RelativeLayout and adds that wrapper to the activity,
		// so mMMLayout's parent is the wrapper that requestFailed removes.
		AdsUtility.makeAd(mMMLayout, activity);
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void MMAdOverlayLaunched(MMAd mmAd) {
		
	}

	@Override
	public void MMAdOverlayClosed(MMAd mmAd) {
		
	}

	@Override
	public void MMAdRequestIsCaching(MMAd mmAd) {
		
	}

	@Override
	public void requestCompleted(MMAd mmAd) {
		// AD_SIZE is in dp, so scaling by density gives pixels; for example, a 320x50 banner at
		// density 2.0 becomes 640x100.
		float scale = mActivity.getResources().getDisplayMetrics().density;
		int width = (int) (AdsUtility.AD_SIZE.getWidth() * scale);
		int height = (int) (AdsUtility.AD_SIZE.getHeight() * scale);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				width, height);
		// Centres the ad inside mMMLayout, whatever width the wrapper gives it.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		MMAdView mmAdView = (MMAdView) mmAd;
		mmAdView.setLayoutParams(layoutParams);
		// Passing mMMLayout rather than the ad view lets adReceived remove this layout, together
		// with its wrapper, when the next banner arrives.
		AdsUtility.adReceived(mMMLayout);
	}

	@Override
	public void requestFailed(MMAd mmAd, MMException exception) {
		// The wrapper that makeAd added leaves the activity, so failed attempts add no views.
		View wrapper = (View) mMMLayout.getParent();
		((ViewGroup) wrapper.getParent()).removeView(wrapper);
		// Cancels the waiting loop step and posts a new one at once, so the next queued network is
		// tried without waiting a minute.
		AdsUtility.resetBannerProcessing();
	}

	@Override
	public void onSingleTap(MMAd mmAd) {
		
	}
}
