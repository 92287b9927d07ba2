/*
 * Checks that a start places the AdMob banner, inside its wrapper, at the bottom of the window at
 * the size AdsUtility reports. It also checks that each link helper starts a view intent for its
 * configured page.
 */
package com.draravex.christmashiddenobjects;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draravex.utils.AdsUtility;
import com.draravex.utils.URLUtility;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheBannerAtTheBottomOfTheWindow() {
		View window = TestApp.start().get().getWindow().getDecorView();
		AdView banner = TestApp.find(window, AdView.class);
		View wrapper = (View) banner.getParent();
		int[] at = new int[2];
		// If the wrapper's top y plus its height equals the window height, its bottom edge is the
		// window's bottom. For example, a 50 px wrapper in a 470 px window would sit at y=420.
		wrapper.getLocationInWindow(at);
		// A normal screen at density 1 gets a 320x50 banner.
		assertEquals(320, banner.getWidth());
		assertEquals(50, banner.getHeight());
		assertEquals((int) AdsUtility.getAdsWidth(), banner.getWidth());
		assertEquals((int) AdsUtility.getAdsHeight(), banner.getHeight());
		assertEquals(banner.getHeight(), wrapper.getHeight());
		assertEquals(window.getHeight(), at[1] + wrapper.getHeight());
	}

	@Test
	public void linksOpenTheirPages() {
		MainActivity activity = TestApp.start().get();
		URLUtility.moreGames();
		// Each call takes the next intent started, in order, so it must come right after the
		// action that started it.
		Intent moreGames = shadowOf(activity).getNextStartedActivity();
		URLUtility.rateIt();
		Intent rateIt = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreGames.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.link_more_games)), moreGames.getData());
		assertEquals(Intent.ACTION_VIEW, rateIt.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.link_rate_it)), rateIt.getData());
	}
}
