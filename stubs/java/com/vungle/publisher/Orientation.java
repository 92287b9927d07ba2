package com.vungle.publisher;

/**
 * Stand-in for the Vungle SDK's video orientation.
 */
public enum Orientation {
	autoRotate
}
