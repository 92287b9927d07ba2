package com.vungle.publisher;

/**
 * Stand-in for the Vungle SDK's play settings.
 */
public class AdConfig {

	private Orientation mOrientation;

	public void setOrientation(Orientation orientation) {
		mOrientation = orientation;
	}

	Orientation getOrientation() {
		return mOrientation;
	}
}
