/*
 * Buys noads twice: first the store answers unpaid, so only a failure toast appears and nothing is
 * set or saved; then setPaid(true) makes the same call set ib_noad, save pub_noad and toast that
 * ads stop at the next start.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@Test
	public void unpaidGrantsNothingAndPaidTurnsAdsOff() throws InterruptedException {
		AppActivity activity = Bridge.launch();
		SharedPreferences sh = activity.getSharedPreferences("pub_config_1", 0);

		DreamPub.of_money_buy1("noads");
		Bridge.await(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("The purchase did not go through.", ShadowToast.getTextOfLatestToast());
		assertFalse(DreamPub.ib_noad);
		assertFalse(sh.contains("pub_noad"));

		DreamPub._pay._store.setPaid(true);
		DreamPub.of_money_buy1("noads");
		// No await here: the flag is expected to be set and saved before of_money_buy1 returns,
		// while the toast may come later.
		assertTrue(DreamPub.ib_noad);
		assertTrue(sh.getBoolean("pub_noad", false));
		Bridge.await(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("It will no ads when open game again.", ShadowToast.getTextOfLatestToast());
	}
}
