package com.google.ads.mediation.customevent;

/**
 * Stand-in for the mediation API's banner listener, which the banner adapters take and do not call.
 */
public interface CustomEventBannerListener {
}
