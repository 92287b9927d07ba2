package com.millennialmedia.android;

/**
 * Stand-in for the Millennial Media SDK's request, which carries no targeting here.
 */
public class MMRequest {
}
