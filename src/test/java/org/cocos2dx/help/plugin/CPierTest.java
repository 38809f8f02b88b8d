/*
 * Plain JUnit with no Robolectric: six values, both ends of long included, must survive DreamPub's
 * encode and decode and not be written as their decimal text, while null, empty, digits, letters
 * past 'v' and over 16 letters must decode to 0.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CPierTest {

	@Test
	public void encodedNumbersComeBack() {
		for (long n : new long[] {0, 1, -1, 1234567, Long.MAX_VALUE, Long.MIN_VALUE}) {
			String ls = DreamPub.of_encode_long(n);
			assertNotEquals(Long.toString(n), ls);
			assertEquals(n, DreamPub.of_decode_long(ls));
		}
	}

	@Test
	public void stringsThatEncodeDidNotMakeGiveZero() {
		for (String ls : new String[] {null, "", "1234", "xyz", "gggggggggggggggggg"}) {
			assertEquals(0, DreamPub.of_decode_long(ls));
		}
	}
}
