/*
 * Opens the two links from string resources with ACTION_VIEW intents, started from the activity
 * that init stores, so init must run first.
 */
package com.draravex.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.draravex.christmashiddenobjects.R;

public class URLUtility {

	private static Activity mActivityContext;

	public static void init(Activity activity) {
		mActivityContext = activity;
	}

	public static void moreGames() {
		mActivityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(mActivityContext.getString(R.string.link_more_games))));
	}

	public static void rateIt() {
		mActivityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(mActivityContext.getString(R.string.link_rate_it))));
	}
}
