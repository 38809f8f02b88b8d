/*
 * The purchase answer is used at once on the calling thread: true makes DreamPub record no-ads,
 * false only shows a failure toast.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;

import com.android.vending.billing.PlayStore;

/** Buys an item through Google Play billing; a paid purchase turns the ads off. */
public class PubGooglePay {

	Activity _activity;
	final PlayStore _store = new PlayStore();

	public PubGooglePay(Activity activity) {
		_activity = activity;
	}

	public void of_buy(String key) {
		if (_store.purchase(_activity, key)) {
			DreamPub.of_noad_set();
		} else {
			DreamPub.of_toast("The purchase did not go through.");
		}
	}
}
