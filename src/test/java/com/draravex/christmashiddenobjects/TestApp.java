package com.draravex.christmashiddenobjects;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import com.draravex.utils.AdsUtility;
import com.draravex.utils.ScoreUtility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Collection;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the device's part of a start, and finding views in the window.
 */
final class TestApp {

	private TestApp() {
	}

	/**
	 * Clears the helpers' static state, which a new process of the app starts without and
	 * Robolectric keeps from test to test.
	 */
	static void newProcess() throws Exception {
		field(AdsUtility.class, "mInitProcessing").set(null, false);
		((Collection<?>) field(AdsUtility.class, "mBannerBeans").get(null)).clear();
		((Collection<?>) field(AdsUtility.class, "mInterstitialAds").get(null)).clear();
		field(ScoreUtility.class, "mGameHelper").set(null, null);
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	static void installPlayServices() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	static ActivityController<MainActivity> start() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * The first view of the given class in the tree under root, or null.
	 */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static int logs(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				count++;
			}
		}
		return count;
	}
}
