/*
 * Stand-in for Google Play billing, whose client only talks to the Play Store app that these
 * machines lack. It takes no payment: every purchase answers unpaid unless a test calls
 * setPaid(true). Each request is logged under the tag "PlayStore" with the product asked for.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.util.Log;

public class PlayStore {

	private boolean paid = false;

	/** For tests only: makes the following purchases answer paid. */
	public void setPaid(boolean ab_paid) {
		paid = ab_paid;
	}

	/** Asks to buy productId for the Activity; true when it was paid. */
	public boolean purchase(Activity activity, String productId) {
		Log.d("PlayStore", "purchase " + productId + " paid=" + paid);
		return paid;
	}
}
