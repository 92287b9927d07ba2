package com.google.ads;

/**
 * Stand-in for the mediation API's ad size, which the banner adapters take and do not read.
 */
public class AdSize {
}
