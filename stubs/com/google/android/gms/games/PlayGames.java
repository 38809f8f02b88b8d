/*
 * Stand-in for Google Play Games services (a sign-in service and a game's server), not served
 * here. It has one local player, so sign-in succeeds at once, and keeps each leaderboard's best
 * score in memory.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PlayGames {

	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	/** Best score of each leaderboard id. */
	public final Map<String, Long> best_scores = new HashMap<String, Long>();

	private boolean signed_in = false;

	public void signIn() {
		signed_in = true;
		Log.d("PlayGames", "signed in");
	}

	public boolean isSignedIn() {
		return signed_in;
	}

	public void submitScore(String leaderboardId, long score) {
		Long old = best_scores.get(leaderboardId);
		// A higher score always wins here, while a Play Games leaderboard can also be set to rank
		// lower scores first.
		if (old == null || score > old) {
			best_scores.put(leaderboardId, score);
		}
		Log.d("PlayGames", "submitScore " + leaderboardId + " " + score);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent(ACTION_SHOW_LEADERBOARDS);
	}
}
