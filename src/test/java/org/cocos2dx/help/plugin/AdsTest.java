/*
 * Checks which ad calls DreamPub makes into SDKAgent by reading back the lines SDKAgent logs, so
 * each expectation is about the order and count of those lines. Results that arrive later are
 * polled with Bridge.await, which also runs the main looper; calls checked with no wait are
 * expected to reach SDKAgent before they return.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.cosmo.lib.SDKAgent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	AppActivity activity;

	@Before
	public void launch() {
		activity = Bridge.launch();
	}

	@After
	public void ready() {
		// ready is static, so a test that clears it would otherwise leave every later test in this
		// JVM seeing no ad ready.
		SDKAgent.ready = true;
	}

	/** What the ad SDK stand-in was asked to do, in order. */
	static List<String> asked() {
		List<String> list = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKAgent")) {
			list.add(item.msg);
		}
		return list;
	}

	static void showEveryInterstitial() {
		DreamPub.of_show_full_ad();
		DreamPub.of_show_full_ad_1();
		DreamPub.of_show_full_ad_0_succ();
		DreamPub.of_show_full_ad_1_succ();
		DreamPub.of_show_full_ad_0_fail();
		DreamPub.of_show_full_ad_1_fail();
	}

	@Test
	public void interstitialsShowForTheirPageUntilAdsAreOff() throws InterruptedException {
		showEveryInterstitial();
		// Waits on the count rather than on one line, and the loop below checks each when-and-page
		// pair without relying on the order they were logged.
		Bridge.await(() -> asked().size() == 6);
		for (String ls : new String[] {"1 pause", "2 pause", "1 success", "2 success", "1 fail", "2 fail"}) {
			assertTrue(ls, asked().contains("showInterstitial " + ls));
		}

		// Setting the in-memory flag directly, without saving it, is enough to silence all six
		// interstitial calls; of_more is not an interstitial and is expected to still ask for
		// showMore.
		DreamPub.ib_noad = true;
		showEveryInterstitial();
		DreamPub.of_more();
		Bridge.await(() -> asked().contains("showMore"));
		// Six lines from the first round plus showMore: any interstitial shown after ib_noad would
		// push the count past 7.
		assertEquals(7, asked().size());
	}

	@Test
	public void bannerShowsOnceOnly() {
		// The second call is expected to log nothing; 80 is the gravity argument DreamPub hands to
		// showBanner.
		DreamPub.of_banner();
		DreamPub.of_banner();
		// No await: of_banner is expected to call SDKAgent before it returns.
		assertEquals(1, asked().size());
		assertEquals("showBanner 80", asked().get(0));
	}

	@Test
	public void nativeAdHidesTheBannerWhileShown() throws InterruptedException {
		assertEquals(1, DreamPub.of_oriad_can_play());
		assertEquals(1, DreamPub.of_oriad_can_play_with_full());
		// DreamPub takes x, y, w, h, and the log shows SDKAgent getting w, h, x, y, so 10, 20,
		// 300, 100 arrive as "300 100 10 20".
		DreamPub.of_oriad_play(10, 20, 300, 100);
		Bridge.await(() -> DreamPub.ib_oriad_playing);
		DreamPub.of_oriad_hide();
		Bridge.await(() -> !DreamPub.ib_oriad_playing);
		// The order matters: the banner is hidden before the native ad appears and shown again
		// before the native ad is hidden.
		assertEquals(List.of("hideBanner", "showNative 300 100 10 20", "showBanner", "hideNative"), asked());
	}

	@Test
	public void giftIconOfferAndMoreShowWhenReady() throws InterruptedException {
		assertEquals(1, DreamPub.of_gift_ad_can_play());
		assertEquals(1, DreamPub.of_iconad_can_play());
		assertEquals(1, DreamPub.of_offer_has());
		assertEquals(1, DreamPub.of_more_can_play());
		DreamPub.of_gift_ad_play();
		DreamPub.of_iconad_play();
		DreamPub.of_iconad_hide();
		DreamPub.of_offer_show();
		DreamPub.of_more();
		Bridge.await(() -> asked().size() == 5);
		// The gift ad logs its place, "gift", and of_iconad_play is expected to report an icon
		// click rather than a show.
		assertEquals(List.of("showInterstitialGift gift", "iconClick", "hideIcon", "showOffer", "showMore"), asked());
	}

	@Test
	public void nothingReadyAnswersZero() {
		// With nothing ready every check answers 0; there is no wait, so these are expected to
		// answer on the calling thread.
		SDKAgent.ready = false;
		assertEquals(0, DreamPub.of_more_can_play());
		assertEquals(0, DreamPub.of_oriad_can_play());
		assertEquals(0, DreamPub.of_gift_ad_can_play());
		assertEquals(0, DreamPub.of_iconad_can_play());
		assertEquals(0, DreamPub.of_offer_has());
		assertEquals(0, DreamPub.of_vedio_can_play());
	}

	@Test
	public void videoStateIsNineWhilePlayingThenOneOnceOnReward() throws InterruptedException {
		assertEquals(1, DreamPub.of_vedio_can_play());
		DreamPub.of_vedio_play();
		// The state is 9 from the moment of_vedio_play returns until the ad's end is reported.
		assertEquals(9, DreamPub.of_vedio_read_state());
		Bridge.await(() -> DreamPub.il_vedio_state != 9);
		// A watched video reads 1 once; the read itself clears it, so the next read is 0.
		assertEquals(1, DreamPub.of_vedio_read_state());
		assertEquals(0, DreamPub.of_vedio_read_state());

		// With ready false SDKAgent reports the video as not completed, so the state settles at 0
		// and no reward is read.
		SDKAgent.ready = false;
		DreamPub.of_vedio_play();
		assertEquals(9, DreamPub.of_vedio_read_state());
		Bridge.await(() -> DreamPub.il_vedio_state != 9);
		assertEquals(0, DreamPub.of_vedio_read_state());
	}

	@Test
	public void exitDialogCarriesOnOnNoAndExitsOnConfirm() throws InterruptedException {
		DreamPub.of_exit();
		Bridge.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the dismissal the click posted to the main looper before checking it.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		DreamPub.of_exit();
		// Waits for a new dialog object, since the latest one is still the dismissed first dialog.
		Bridge.await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Bridge.await(() -> activity.isFinishing());
	}
}
