/*
 * Fetches a Millennial Media interstitial and offers it to AdsUtility's interstitial stack once an
 * ad is available. requestInterstitialAd stores the activity, creates the interstitial for the
 * group id and fetches with this object as listener. Completion and failure both go to setReady,
 * which registers the adapter only when the SDK reports an ad available. When AdsUtility pops this
 * adapter, showInterstitial displays the ad on the UI thread.
 */
package com.draravex.ads;

import android.app.Activity;

import com.draravex.utils.AdsUtility;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

public class MillennialMediaInterstitialAdapter implements CustomEventInterstitial, RequestListener {
	
	private Activity mActivity;
	private MMInterstitial mMMInterstitial;

	@Override
	public void requestInterstitialAd(
			CustomEventInterstitialListener customEventInterstitialListener,
			Activity activity, String serverParameter, String groupId,
			MediationAdRequest mediationAdRequest, Object customEventExtra) {
		mActivity = activity;
		MMSDK.initialize(mActivity);
		mMMInterstitial = new MMInterstitial(mActivity);
		mMMInterstitial.setApid(groupId);
		MMRequest request = new MMRequest();
		// The outcome arrives in requestCompleted or requestFailed; the listener, server parameter
		// and extras passed in are not used.
		mMMInterstitial.fetch(request, this);
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void showInterstitial() {
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Posting to the UI thread lets display run there, whatever thread calls
				// showInterstitial.
				mMMInterstitial.display();
			}
		});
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
		setReady(mmAd);
	}

	@Override
	public void requestFailed(MMAd mmAd, MMException exception) {
		// A failed fetch still checks availability, so an ad that is available despite the failure
		// is registered too.
		setReady(mmAd);
	}

	@Override
	public void onSingleTap(MMAd mmAd) {
		
	}
	
	private void setReady(MMAd mmAd) {
		MMInterstitial interstitialAd = (MMInterstitial) mmAd;
		// A null mmAd casts to null and is skipped along with ads that are not available.
		if (interstitialAd != null && interstitialAd.isAdAvailable()) {
			AdsUtility.setInterstitialAd(this);
		}
	}
}
