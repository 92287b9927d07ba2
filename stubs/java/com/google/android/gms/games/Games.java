package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Games' leaderboards. They keep the best score submitted to each leaderboard,
 * and the leaderboard screen is an Intent that names the leaderboard and carries its best score.
 */
public final class Games {

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	private Games() {
	}

	public static final class LeaderboardsApi {

		private final Map<String, Long> mBestScores = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			Long best = mBestScores.get(leaderboardId);
			if (best == null || score > best) {
				mBestScores.put(leaderboardId, score);
			}
		}

		public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD");
			intent.putExtra("leaderboard_id", leaderboardId);
			if (mBestScores.containsKey(leaderboardId)) {
				intent.putExtra("best_score", mBestScores.get(leaderboardId).longValue());
			}
			return intent;
		}
	}
}
