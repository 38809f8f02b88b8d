/*
 * launch is how every test fills DreamPub's statics, through AppActivity.onCreate; await sleeps 20
 * ms per try so DreamPub's other threads can post, then drains the main looper, and 250 tries make
 * the five seconds.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Does the host's part: launches the start Activity, and waits for DreamPub's own threads. */
class Bridge {

	static AppActivity launch() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Runs the main looper until done holds, for at most five seconds. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
