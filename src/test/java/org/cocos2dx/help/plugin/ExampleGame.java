/*
 * Prints a short session rather than asserting: the language, the max level after starting level
 * 1, 250 coins encoded and read back, the video state before and after its end is delivered, and
 * the unlock flag.
 */
package org.cocos2dx.help.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: the host launches the start Activity, then the game calls the bridge
 * as its C++ side would through JNI. Run with: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void play() {
		Bridge.launch();
		System.out.println("language: " + DreamPub.of_get_language());
		DreamPub.of_umeng_start(1);
		System.out.println("max level after starting level 1: " + DreamPub.il_max_level);
		String ls_coins = DreamPub.of_encode_long(250);
		System.out.println("250 coins saved as " + ls_coins + ", read back as " + DreamPub.of_decode_long(ls_coins));
		System.out.println("video ready: " + DreamPub.of_vedio_can_play());
		DreamPub.of_vedio_play();
		System.out.println("video state while playing: " + DreamPub.of_vedio_read_state());
		// Delivers the ad-end callback SDKAgent posted to the main looper, so the next read sees
		// the state set when the video ended.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("video state once watched: " + DreamPub.of_vedio_read_state());
		System.out.println("unlock all: " + DreamPub.of_game_unlock_all());
	}
}
