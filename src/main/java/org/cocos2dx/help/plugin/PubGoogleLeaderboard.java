/*
 * Holds one PlayGames client for the given Activity; submit and show first sign in when needed,
 * then submit hands off to of_submit_without_login, which looks up the board id, logs and drops a
 * bad index, and passes the score on.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.PlayGames;

/** Google Play Games leaderboards; the index picks an id from R.array.leaderboard_ids. */
public class PubGoogleLeaderboard {

	static final int RC_LEADERBOARDS = 9004;

	Activity _activity;
	final PlayGames _games = new PlayGames();

	public PubGoogleLeaderboard(Activity activity) {
		_activity = activity;
	}

	public boolean of_is_signed() {
		return _games.isSignedIn();
	}

	public void of_signin() {
		_games.signIn();
	}

	public void of_submit(int ai_index, long al_score) {
		if (!of_is_signed()) {
			// Sign-in is not awaited: the score goes through only if isSignedIn is already true
			// once this returns, otherwise of_submit_without_login drops it.
			of_signin();
		}
		of_submit_without_login(ai_index, al_score);
	}

	/** Drops the score when the player is not signed in, without asking to sign in. */
	public void of_submit_without_login(int ai_index, long al_score) {
		if (!of_is_signed()) {
			return;
		}
		String[] ids = _activity.getResources().getStringArray(R.array.leaderboard_ids);
		if (ai_index < 0 || ai_index >= ids.length) {
			Log.w("PubGoogleLeaderboard", "no leaderboard at index " + ai_index);
			return;
		}
		_games.submitScore(ids[ai_index], al_score);
	}

	public void of_show() {
		if (!of_is_signed()) {
			of_signin();
		}
		_activity.startActivityForResult(_games.getAllLeaderboardsIntent(), RC_LEADERBOARDS);
	}
}
