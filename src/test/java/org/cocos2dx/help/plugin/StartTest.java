/*
 * Checks that a launch points DreamPub at the new Activity with default flags, and that a second
 * launch restores the saved no-ads flag and highest level but not Play Games sign-in.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchWiresTheBridgeAndReadsBackWhatWasSaved() {
		AppActivity activity = Bridge.launch();
		assertTrue(DreamPub.of_get_activity() == activity);
		assertFalse(DreamPub.ib_noad);
		assertEquals(0, DreamPub.il_max_level);

		DreamPub.of_noad_set();
		assertTrue(DreamPub.ib_noad);
		DreamPub.of_set_max_level(12);
		// A lower level after 12 must not lower the saved maximum: the relaunch reads back 12.
		DreamPub.of_set_max_level(7);
		DreamPub._google_leader.of_signin();
		assertTrue(DreamPub._google_leader.of_is_signed());

		// A new process starts with the statics at their defaults; the launch reads them back.
		DreamPub.ib_noad = false;
		DreamPub.il_max_level = 0;
		Bridge.launch();
		assertTrue(DreamPub.ib_noad);
		assertEquals(12, DreamPub.il_max_level);
		assertFalse(DreamPub._google_leader.of_is_signed());
	}
}
