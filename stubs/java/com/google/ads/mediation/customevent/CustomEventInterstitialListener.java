package com.google.ads.mediation.customevent;

/**
 * Stand-in for the mediation API's interstitial listener, which the adapters take and do not call.
 */
public interface CustomEventInterstitialListener {
}
