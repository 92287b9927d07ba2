/*
 * Tests ScoreUtility against the stub Play Games. The score comes from the game.score system
 * property, which clearScore removes after each test. The tests cover score submission for a
 * signed-in player, sign-in driven by the sign-in screen's answer, and calls that do nothing when
 * Play services are missing.
 */
package com.draravex.christmashiddenobjects;

import android.app.Activity;
import android.content.Intent;

import com.draravex.utils.ScoreUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	@Before
	public void newProcess() throws Exception {
		TestApp.newProcess();
	}

	@After
	public void clearScore() {
		System.clearProperty("game.score");
	}

	@Test
	public void signedInPlayersScoreIsSubmittedUnlessZero() {
		TestApp.installPlayServices();
		Activity activity = TestApp.start().get();
		String leaderboard = activity.getString(R.string.leaderboard_high_scores);
		// A score of zero is not submitted, and the stub adds best_score only once a score is
		// stored, so the first leaderboard intent has no such extra.
		System.setProperty("game.score", "0");
		ScoreUtility.submitScore();
		ScoreUtility.showLeaderboard();
		ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(leaderboard, screen.intent.getStringExtra("leaderboard_id"));
		assertFalse(screen.intent.hasExtra("best_score"));
		System.setProperty("game.score", "1250");
		ScoreUtility.submitScore();
		ScoreUtility.showLeaderboard();
		screen = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1250L, screen.intent.getLongExtra("best_score", 0));
	}

	@Test
	public void signedOutPlayerIsSignedInOnlyByTheSignInScreensOk() {
		TestApp.installPlayServices();
		ActivityController<MainActivity> controller = TestApp.start();
		MainActivity activity = controller.get();
		// Stopping disconnects the games client, which signs the player out, so showLeaderboard
		// opens the sign-in screen instead of the leaderboard.
		controller.stop();
		ScoreUtility.showLeaderboard();
		Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.google.android.gms.games.SIGN_IN", signIn.getAction());
		// receiveResult delivers the answer to the activity with the request code the screen was
		// started with, which is the sign-in request code.
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
		assertFalse(ScoreUtility.getGameHelper().isSignedIn());
		ScoreUtility.showLeaderboard();
		signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
		assertTrue(ScoreUtility.getGameHelper().isSignedIn());
	}

	@Test
	public void withoutPlayServicesEveryCallDoesNothing() {
		// Play services are not installed here, so the availability check fails and ScoreUtility
		// creates no game helper.
		Activity activity = TestApp.start().get();
		System.setProperty("game.score", "1250");
		ScoreUtility.submitScore();
		ScoreUtility.showLeaderboard();
		// 9001 is the sign-in request code, so even a matching OK answer is ignored.
		ScoreUtility.onActivityResult(9001, Activity.RESULT_OK, null);
		assertNull(ScoreUtility.getGameHelper());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
