package com.google.ads.mediation;

/**
 * Stand-in for the mediation API's request, which the adapters take and do not read.
 */
public interface MediationAdRequest {
}
