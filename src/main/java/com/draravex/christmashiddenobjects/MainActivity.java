/*
 * Loads the game's native library when the class is first initialised. On create, it sets up the
 * link, ad and score helpers and starts banner and interstitial loading. Its start, stop and
 * activity-result callbacks go on to ScoreUtility, which keeps the games sign-in in step with the
 * activity.
 */
package com.draravex.christmashiddenobjects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draravex.utils.AdsUtility;
import com.draravex.utils.ScoreUtility;
import com.draravex.utils.URLUtility;

/**
 * The launcher activity. It loads the game's native library and sets the helpers going that the
 * game calls.
 */
public class MainActivity extends Activity {

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		URLUtility.init(this);
		AdsUtility.init(this);
		AdsUtility.loadAds();
		AdsUtility.initInterstitials();
		ScoreUtility.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ScoreUtility.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ScoreUtility.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Answers from the sign-in screen reach the games helper through this call.
		ScoreUtility.onActivityResult(requestCode, resultCode, data);
	}
}
