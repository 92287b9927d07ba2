/*
 * Robolectric tests of the ad helpers, judged by the log lines and views the stub SDKs produce.
 * Each test first clears the helpers' static state through TestApp.newProcess. fill turns the
 * stub's no-fill switch back off, so it cannot leak into later tests. Time passes by idling the
 * main looper, which is where the stubs deliver their answers.
 */
package com.draravex.christmashiddenobjects;

import android.app.Activity;
import android.view.View;

import com.draravex.ads.AdmobAdapter;
import com.draravex.ads.MillennialMediaAdapter;
import com.draravex.utils.AdsUtility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.millennialmedia.android.MMAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Before
	public void newProcess() throws Exception {
		TestApp.newProcess();
	}

	@After
	public void fill() {
		AdRequest.mNoFill = false;
	}

	/**
	 * Advances the main looper's clock by sixty seconds, which these tests treat as one banner
	 * interval.
	 */
	private static void minute() {
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
	}

	@Test
	public void bannerLoadsOnceEachInterval() {
		ActivityController<MainActivity> controller = TestApp.start();
		// The start already called loadAds, so this second call starts no extra banner load, and
		// the count stays at one.
		AdsUtility.loadAds();
		String banner = "banner " + controller.get().getString(R.string.admob_id);
		assertEquals(1, TestApp.logs("AdMob", banner));
		minute();
		assertEquals(2, TestApp.logs("AdMob", banner));
		// A recreated activity loads its new banner at once, and its loop replaces the old one.
		controller.recreate();
		assertEquals(3, TestApp.logs("AdMob", banner));
		minute();
		assertEquals(4, TestApp.logs("AdMob", banner));
	}

	@Test
	public void bannerSizeFollowsTheScreenSizeClass() {
		// AD_SIZE is chosen at start from the screen size class, so each start after changing
		// qualifiers picks it up again.
		RuntimeEnvironment.setQualifiers("xlarge");
		TestApp.start();
		assertSame(AdSize.LEADERBOARD, AdsUtility.AD_SIZE);
		RuntimeEnvironment.setQualifiers("large");
		TestApp.start();
		assertSame(AdSize.FULL_BANNER, AdsUtility.AD_SIZE);
		float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
		// The large class uses FULL_BANNER, which is 468x60 dp scaled by density; at density 1.5
		// that would be 702x90 px.
		assertEquals(468 * density, AdsUtility.getAdsWidth(), 0.01);
		assertEquals(60 * density, AdsUtility.getAdsHeight(), 0.01);
	}

	@Test
	public void failedBannerFallsBackToTheNextNetworkAtOnce() {
		// Every AdMob request made from here on answers no fill, so both the start's banner and
		// the AdMob fallback fail.
		AdRequest.mNoFill = true;
		Activity activity = TestApp.start().get();
		// The AdMob fallback failed too, and Millennial Media was tried in the same interval.
		assertEquals(1, TestApp.logs("MillennialMedia", "banner " + activity.getString(R.string.mediation_banner_mmedia_id)));
		assertTrue(TestApp.find(activity.getWindow().getDecorView(), MMAdView.class).isShown());
	}

	@Test
	public void customEventsQueueEachNetworkOnceAndEachBannerReplacesTheLast() {
		Activity activity = TestApp.start().get();
		String mmediaId = activity.getString(R.string.mediation_banner_mmedia_id);
		String admobId = activity.getString(R.string.mediation_banner_admob_id);
		// Both of these requests carry the same class and id, so the queue keeps a single
		// Millennial Media entry; that is why its banner loads only once over the two intervals
		// below.
		new MillennialMediaAdapter().requestBannerAd(null, activity, null, mmediaId, null, null, null);
		new MillennialMediaAdapter().requestBannerAd(null, activity, null, mmediaId, null, null, null);
		new AdmobAdapter().requestBannerAd(null, activity, null, admobId, null, null, null);
		// The loop starts with the first entry and builds the next an interval later.
		ShadowLooper.idleMainLooper();
		View mmediaBanner = TestApp.find(activity.getWindow().getDecorView(), MMAdView.class);
		assertTrue(mmediaBanner.isShown());
		assertEquals(0, TestApp.logs("AdMob", "banner " + admobId));
		minute();
		assertEquals(1, TestApp.logs("AdMob", "banner " + admobId));
		// The AdMob banner replaced the Millennial Media one and detached it from the window.
		assertFalse(mmediaBanner.isAttachedToWindow());
		minute();
		assertEquals(1, TestApp.logs("MillennialMedia", "banner " + mmediaId));
	}

	@Test
	public void loadedAdmobInterstitialIsShownOnce() {
		Activity activity = TestApp.start().get();
		// showInterstitials returns true when it showed an ad, and false on the second call
		// because the stub shows a loaded ad only once.
		assertTrue(AdsUtility.showInterstitials());
		assertEquals(1, TestApp.logs("AdMob", "interstitial " + activity.getString(R.string.admob_interstitial_id)));
		assertFalse(AdsUtility.showInterstitials());
	}

	@Test
	public void failedAdmobInterstitialFallsBackToEachNetworkShownOldestFirst() {
		Activity activity = TestApp.start().get();
		// The AdMob interstitial of the start is ready: show it first.
		AdsUtility.showInterstitials();
		ShadowLog.clear();
		// The stub decides fill at request time, so the AdMob requests made inside
		// initInterstitials fail. Fallback requests made later, while the looper runs, are filled
		// because the flag is already cleared.
		AdRequest.mNoFill = true;
		AdsUtility.initInterstitials();
		AdRequest.mNoFill = false;
		ShadowLooper.idleMainLooper();
		// Shows the ready interstitials one per call until none is left.
		while (AdsUtility.showInterstitials()) {
		}
		List<String> shown = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.startsWith("interstitial ") || item.msg.startsWith("video ")) {
				shown.add(item.tag + " " + item.msg);
			}
		}
		// Vungle logs a video line rather than an interstitial line, so both prefixes are
		// collected; the order checked is the order in which they were shown.
		assertEquals(3, shown.size());
		assertEquals("Vungle video " + activity.getString(R.string.mediation_interstitial_vungle_id) + " autoRotate", shown.get(0));
		assertEquals("AdMob interstitial " + activity.getString(R.string.mediation_interstitial_admob_id), shown.get(1));
		assertEquals("MillennialMedia interstitial " + activity.getString(R.string.mediation_interstitial_mmedia_id), shown.get(2));
	}
}
