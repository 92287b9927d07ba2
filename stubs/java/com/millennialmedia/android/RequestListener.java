package com.millennialmedia.android;

/**
 * Stand-in for the Millennial Media SDK's request listener.
 */
public interface RequestListener {

	void MMAdOverlayLaunched(MMAd mmAd);

	void MMAdOverlayClosed(MMAd mmAd);

	void MMAdRequestIsCaching(MMAd mmAd);

	void requestCompleted(MMAd mmAd);

	void requestFailed(MMAd mmAd, MMException exception);

	void onSingleTap(MMAd mmAd);
}
