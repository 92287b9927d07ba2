package com.draravex.christmashiddenobjects;

import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start, run by the README's start command: it plays the device, which has Play services,
 * starts the launcher activity as Android does and lets a little over one ad interval pass.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		TestApp.installPlayServices();
		View window = TestApp.start().get().getWindow().getDecorView();
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		AdView banner = TestApp.find(window, AdView.class);
		int[] at = new int[2];
		banner.getLocationInWindow(at);
		System.out.println("Banner at x=" + at[0] + ", y=" + at[1] + ", size " + banner.getWidth() + "x"
				+ banner.getHeight() + " px, in a window of " + window.getWidth() + "x" + window.getHeight() + " px");
	}
}
