/*
 * Connects the game to Google Play Games leaderboards. init creates and sets up a GameHelper only
 * when Play services report success, and every other method does nothing while the helper is null.
 * onStart, onStop and onActivityResult pass activity lifecycle events to the helper. Scores come
 * from native code through getScore and are submitted only when the player is signed in and the
 * score is nonzero, and showLeaderboard opens the leaderboard or starts sign-in.
 */
package com.draravex.utils;

import android.app.Activity;
import android.content.Intent;

import com.draravex.christmashiddenobjects.R;
import com.draravex.utils.basegameutils.GameHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.Games;

public class ScoreUtility {

	private static Activity mActivityContext;
	/**
	 * Request code sent with the leaderboard intent; results come back through onActivityResult.
	 */
	private static final int REQUEST_LEADERBOARD = 1;
	private static GameHelper mGameHelper = null;

	public static void init(Activity activity) {
		mActivityContext = activity;
		
		if (isLeaderboardAvailable()) {
			mGameHelper = new GameHelper(mActivityContext, GameHelper.CLIENT_GAMES);
			mGameHelper.setup(null);
		}
	}

	public static void submitScore() {
		if (mGameHelper != null && mGameHelper.isSignedIn()) {
			long score = getScore();
			
			// A zero score is never submitted.
			if (score != 0) {
				Games.Leaderboards
						.submitScore(mGameHelper.getApiClient(), mActivityContext.getString(R.string.leaderboard_high_scores), score);
			}
		}
	}
	
	/**
	 * Implemented through JNI, so its native library must be loaded before submitScore reaches
	 * this call.
	 */
	private static native int getScore();

	public static void showLeaderboard() {
		if (mGameHelper != null) {
			if (mGameHelper.isSignedIn()) {
				mActivityContext.startActivityForResult(
						Games.Leaderboards.getLeaderboardIntent(
								mGameHelper.getApiClient(), mActivityContext.getString(R.string.leaderboard_high_scores)),
								REQUEST_LEADERBOARD);
			} else {
				// When the player is signed out, the leaderboard is not shown; they must call
				// again after sign-in completes.
				mGameHelper.beginUserInitiatedSignIn();
			}
		}
	}

	public static GameHelper getGameHelper() {
		return mGameHelper;
	}

	/**
	 * Reads mActivityContext, so it works only after init has set it; init calls it just after
	 * that assignment.
	 */
	public static boolean isLeaderboardAvailable() {
		// check if google play services is available
		return GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(mActivityContext
						.getApplicationContext()) == ConnectionResult.SUCCESS;
	}

	public static void onStart(Activity activity) {
		if (mGameHelper != null) {
			mGameHelper.onStart(activity);
		}
	}

	public static void onStop() {
		if (mGameHelper != null) {
			mGameHelper.onStop();
		}
	}

	public static void onActivityResult(int request, int response, Intent data) {
		if (mGameHelper != null) {
			mGameHelper.onActivityResult(request, response, data);
		}
	}
}
