/*
 * Tests DreamPub's leaderboard calls through the helper AppActivity installs, reading results from
 * its PlayGames best_scores map. Work is awaited because DreamPub may run it on its own threads;
 * the cases are sign-in then submit, submit without login before sign-in, submit and show signing
 * in by themselves, an index past the list, and no helper at all.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.PlayGames;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

	@Test
	public void signInThenSubmitReachesTheBoardOfTheIndex() throws InterruptedException {
		Bridge.launch();
		// Holds this launch's map; a later launch installs a new helper with a new client and an
		// empty map.
		Map<String, Long> scores = DreamPub._google_leader._games.best_scores;
		DreamPub.of_goole_signin();
		Bridge.await(() -> DreamPub._google_leader.of_is_signed());
		// Index 1 lands on leaderboard_score and index 0 on leaderboard_level, so the array lists
		// leaderboard_level first.
		DreamPub.of_google_submit(1, 500);
		Bridge.await(() -> scores.containsKey("leaderboard_score"));
		DreamPub.of_google_submit_without_login(0, 40);
		Bridge.await(() -> scores.containsKey("leaderboard_level"));
		assertEquals(Long.valueOf(500), scores.get("leaderboard_score"));
		assertEquals(Long.valueOf(40), scores.get("leaderboard_level"));
	}

	@Test
	public void submitWithoutLoginDropsTheScoreUntilSignedIn() throws InterruptedException {
		Bridge.launch();
		DreamPub.of_google_submit_without_login(0, 40);
		// A fixed sleep, since a dropped score leaves nothing to wait for.
		Thread.sleep(300);
		assertTrue(DreamPub._google_leader._games.best_scores.isEmpty());
		assertFalse(DreamPub._google_leader.of_is_signed());
	}

	@Test
	public void submitAndShowSignInByThemselves() throws InterruptedException {
		Bridge.launch();
		DreamPub.of_google_submit(0, 7);
		Bridge.await(() -> DreamPub._google_leader._games.best_scores.containsKey("leaderboard_level"));

		// The second launch replaces the helper with a fresh, signed-out one, so the true
		// of_is_signed below shows that show signed in by itself.
		AppActivity second = Bridge.launch();
		DreamPub.of_goole_show();
		Bridge.await(() -> shadowOf(second).peekNextStartedActivityForResult() != null);
		assertEquals(PlayGames.ACTION_SHOW_LEADERBOARDS, shadowOf(second).getNextStartedActivityForResult().intent.getAction());
		assertTrue(DreamPub._google_leader.of_is_signed());
	}

	@Test
	public void anIndexPastTheListIsLoggedAndDropped() throws InterruptedException {
		Bridge.launch();
		// Index 5 is past the list, so the helper logs a warning under its class tag and submits
		// nothing.
		DreamPub.of_google_submit(5, 7);
		Bridge.await(() -> !ShadowLog.getLogsForTag("PubGoogleLeaderboard").isEmpty());
		assertEquals("no leaderboard at index 5", ShadowLog.getLogsForTag("PubGoogleLeaderboard").get(0).msg);
		assertTrue(DreamPub._google_leader._games.best_scores.isEmpty());
	}

	@Test
	public void showAndSignInWithoutAHelperDoNothing() throws InterruptedException {
		Bridge.launch();
		// Without a helper, show and sign-in are expected to do nothing; the default handler
		// collects any exception thrown on another thread so the test can fail on it.
		DreamPub._google_leader = null;
		List<Throwable> crashes = new CopyOnWriteArrayList<>();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		DreamPub.of_goole_show();
		DreamPub.of_goole_signin();
		Thread.sleep(300);
		// Restored so later tests in this JVM do not have their crashes swallowed.
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertTrue(crashes.toString(), crashes.isEmpty());
	}
}
