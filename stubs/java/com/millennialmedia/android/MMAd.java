package com.millennialmedia.android;

/**
 * Stand-in for the Millennial Media SDK's ad, the banner view or the interstitial.
 */
public interface MMAd {
}
