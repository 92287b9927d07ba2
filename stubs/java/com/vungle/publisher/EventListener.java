package com.vungle.publisher;

/**
 * Stand-in for the Vungle SDK's event listener.
 */
public interface EventListener {

	void onAdEnd(boolean wasCallToActionClicked);

	void onAdStart();

	void onAdUnavailable(String reason);

	void onAdPlayableChanged(boolean isAdPlayable);

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
