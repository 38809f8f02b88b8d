/*
 * Runs the real Umeng SDK under Robolectric and checks that DreamPub's level, item and pay events
 * reach Umeng's local SQLite store. The calls are made, the Activity is paused, and the test polls
 * the __et table of ua.db until enough rows exist, then searches all rows joined together for each
 * expected JSON fragment.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Umeng keeps static state, so this is the only launch in its JVM. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void gameEventsReachUmengsEventStore() throws Exception {
		// setup() runs create, start and resume, so onResume has opened a Umeng session before the
		// events are sent.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		DreamPub.of_umeng_start(3);
		DreamPub.of_umeng_fail(3);
		DreamPub.of_umeng_start(4);
		DreamPub.of_umeng_succ(4, 25);
		DreamPub.of_umeng_buy("sword", 2, 10);
		DreamPub.of_umeng_use("shield", 1, 5);
		DreamPub.of_umeng_pay(199, 100, 5);
		// Level 4, the highest one played, is both in memory and saved under max_level in
		// pub_config_1.
		assertEquals(4, DreamPub.il_max_level);
		assertEquals(4, controller.get().getSharedPreferences("pub_config_1", 0).getLong("max_level", 0));

		// Umeng saves the session's events when the game pauses.
		controller.pause();
		File file = controller.get().getDatabasePath("ua.db");
		List<String> events = new ArrayList<String>();
		// Umeng writes on its own thread, so the file and table may not exist yet; each poll
		// reopens the database read-only and rereads every row from scratch.
		Bridge.await(() -> {
			events.clear();
			if (file.exists()) {
				SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				try (Cursor c = db.rawQuery("select __s from __et", null)) {
					while (c.moveToNext()) {
						events.add(c.getString(0));
					}
				} catch (RuntimeException e) {
					// the table is made with the first save
				}
				db.close();
			}
			// The count is only a lower bound; which rows carry which fields is checked by the
			// patterns below.
			return events.size() >= 11;
		});
		String all = String.join("\n", events);
		// These are regular expressions, so .* lets other fields sit between id and item; status
		// -1 marks the failed level 3 and 1 the passed level 4, and __ct__ 25 carries
		// of_umeng_succ's second argument.
		for (String ls : new String[] {"\"id\":\"game_start_3\"", "\"id\":\"game_fail_3\"", "\"id\":\"game_start_4\"",
				"\"__ct__\":25,\"level_succ\":\"level_4\"", "\"level\":\"level_3\",\"status\":-1", "\"level\":\"level_4\",\"status\":1",
				"\"id\":\"buy\",.*\"item\":\"sword\",\"amount\":2", "\"id\":\"use\",.*\"item\":\"shield\",\"amount\":1",
				"\"id\":\"pay\",.*\"cash\":199"}) {
			assertTrue(ls + " in " + all, java.util.regex.Pattern.compile(ls).matcher(all).find());
		}
	}
}
