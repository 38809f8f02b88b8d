/*
 * Covers DreamPub's smaller utilities after a launch: toasts, store and mail intents, push times
 * saved in push_config, device id, date numbers, language codes and the GameUnlockAll manifest
 * flag. Each test sets what the device reports through Robolectric shadows, then checks DreamPub's
 * answer or the intent it started.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

	@Test
	public void toastsShowTheirText() throws InterruptedException {
		Bridge.launch();
		DreamPub.of_toast("hello");
		Bridge.await(() -> "hello".equals(ShadowToast.getTextOfLatestToast()));
		DreamPub.of_test();
		// Both texts are fixed in DreamPub and the awaits match them exactly, spacing and
		// punctuation included.
		Bridge.await(() -> "look look , c call java succ!!".equals(ShadowToast.getTextOfLatestToast()));
		DreamPub.of_toast_invalid_package();
		Bridge.await(() -> "Sorry,this is pirated application!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void rateOpensTheStoreAndMailOffersAMailApp() throws InterruptedException {
		AppActivity activity = Bridge.launch();
		DreamPub.of_rate();
		// Rating opens a view of this package's store page, read from the data of the next started
		// intent.
		Bridge.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("market://details?id=org.cocos2dx.help.plugin", shadowOf(activity).getNextStartedActivity().getDataString());

		DreamPub.of_mail();
		Bridge.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// Mail is wrapped in a chooser, so the mailto intent with its address and subject sits in
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:", mail.getDataString());
		assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("DreamPub", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void pushTimesAreNowPlusTheOffsetOrZero() {
		AppActivity activity = Bridge.launch();
		// The saved time is bounded by the clock read before and after the call, since a second
		// may tick during it.
		long ll_before = DreamPub.of_get_current_time_seconds();
		// Offsets 60, 0 and -5: a positive offset is saved as now plus 60, while zero and negative
		// ones are saved as 0.
		DreamPub.of_save_push_time(60, 0, -5);
		SharedPreferences sh = activity.getSharedPreferences("push_config", 0);
		long ll_life = sh.getLong("time_life", -1);
		assertTrue(ll_life >= ll_before + 60 && ll_life <= DreamPub.of_get_current_time_seconds() + 60);
		assertEquals(0, sh.getLong("time_tiger", -1));
		assertEquals(0, sh.getLong("time_discount", -1));
	}

	@Test
	public void deviceIdIsZerosUntilTheDeviceGivesAUsableOne() {
		AppActivity activity = Bridge.launch();
		// getDeviceId needs READ_PHONE_STATE, so the answers below depend only on the id set next.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// A null id and a five-digit one both give six zeros, while a fifteen-digit id comes back
		// unchanged.
		shadowOf(tm).setDeviceId(null);
		assertEquals("000000", DreamPub.of_get_device_id());
		shadowOf(tm).setDeviceId("12345");
		assertEquals("000000", DreamPub.of_get_device_id());
		shadowOf(tm).setDeviceId("356938035643809");
		assertEquals("356938035643809", DreamPub.of_get_device_id());
	}

	@Test
	public void datesAreYyyymmddNumbers() {
		DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyyMMdd");
		// Robolectric's clock starts in 1970: set it to this moment.
		SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
		LocalDate today = LocalDate.now();
		// yyyyMMdd read as a number is year * 10000 + month * 100 + day; yesterday is checked the
		// same way, across month and year ends.
		assertEquals(Long.parseLong(today.format(format)), DreamPub.of_get_today_number());
		assertEquals(Long.parseLong(today.minusDays(1).format(format)), DreamPub.of_get_yesterday_number());
	}

	@Test
	public void languageCodes() {
		AppActivity activity = Bridge.launch();
		// Mainland Chinese stays zh and Taiwan gives fq; Austrian German gives de, Japanese with
		// no country gives ja, and Italian falls back to en.
		String[][] cases = {{"zh", "CN", "zh"}, {"zh", "TW", "fq"}, {"de", "AT", "de"}, {"ja", "", "ja"}, {"it", "IT", "en"}};
		for (String[] c : cases) {
			// The live Configuration changes each pass, so each of_get_language call must read the
			// locale fresh.
			activity.getResources().getConfiguration().locale = new Locale(c[0], c[1]);
			assertEquals(c[2], DreamPub.of_get_language());
		}
	}

	@Test
	public void unlockAllFollowsTheManifestFlag() {
		AppActivity activity = Bridge.launch();
		assertEquals(0, DreamPub.of_game_unlock_all());
		// Edits the installed package's meta-data in place: 0 before and 1 after show the flag is
		// read on every call and a missing key counts as false.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putBoolean("GameUnlockAll", true);
		assertEquals(1, DreamPub.of_game_unlock_all());
	}
}
