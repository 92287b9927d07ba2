package com.draravex.utils.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Keeps the games client of one activity connected while the activity is started. A sign-in that
 * the player asks for runs the sign-in screen, whose answer comes back through onActivityResult.
 */
public class GameHelper {

	public static final int CLIENT_GAMES = 1;
	/**
	 * Request code of the sign-in screen, so its answer is told apart from other results.
	 */
	private static final int RC_SIGN_IN = 9001;

	private Activity mActivity;
	private GoogleApiClient mApiClient;

	/**
	 * The type of setup's listener. ScoreUtility passes none.
	 */
	public interface GameHelperListener {
	}

	/**
	 * The games client is the only one there is, so clientsToUse is always CLIENT_GAMES.
	 */
	public GameHelper(Activity activity, int clientsToUse) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mApiClient = new GoogleApiClient(mActivity);
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public boolean isSignedIn() {
		return mApiClient.isConnected();
	}

	public void onStart(Activity activity) {
		mActivity = activity;
		mApiClient.connect();
	}

	public void onStop() {
		mApiClient.disconnect();
	}

	public void beginUserInitiatedSignIn() {
		if (!isSignedIn()) {
			mActivity.startActivityForResult(mApiClient.getSignInIntent(), RC_SIGN_IN);
		}
	}

	/**
	 * Only the sign-in screen's RESULT_OK signs the player in; any other answer leaves the player
	 * signed out.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != RC_SIGN_IN) {
			return;
		}
		if (responseCode == Activity.RESULT_OK) {
			mApiClient.connect();
		}
	}
}
