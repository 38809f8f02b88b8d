/*
 * Encodes by xoring with KEY and spelling each hex digit as a letter; decodes by refusing bad
 * length or letters, then reversing both steps.
 */
package org.cocos2dx.help.plugin;

/**
 * Keeps a saved number from being read or edited as plain text: the number is xored with a key
 * and written as hex digits shifted to the letters 'g' to 'v'.
 */
public class CPier {

	static final long KEY = 0x5D3C7A1B9E6F2485L;

	public static String of_encode_long(long ai) {
		String ls_hex = Long.toHexString(ai ^ KEY);
		StringBuilder sb = new StringBuilder();
		for (char c : ls_hex.toCharArray()) {
			// Digit d becomes 'g' + d, so hex "1a" is written "hq"; toHexString drops leading
			// zeros, giving 1 to 16 letters.
			sb.append((char) ('g' + Character.digit(c, 16)));
		}
		return sb.toString();
	}

	/** A string that of_encode_long could not have made gives 0. */
	public static long of_decode_long(String as_old) {
		if (as_old == null || as_old.length() == 0 || as_old.length() > 16) {
			return 0;
		}
		long ll_ret = 0;
		for (char c : as_old.toCharArray()) {
			if (c < 'g' || c > 'v') {
				return 0;
			}
			// Each letter adds four bits, so sixteen letters fill all 64, which is why longer
			// input is refused above.
			ll_ret = (ll_ret << 4) | (c - 'g');
		}
		return ll_ret ^ KEY;
	}
}
