/*
 * Stand-in for the ad SDK (com.cosmo.lib), which no registry here serves. It shows no ads: each
 * has* call answers from one switch, each show, hide and click is logged under the tag "SDKAgent",
 * the exit dialog is a plain AlertDialog, and a video ends at once on the main thread.
 */
package com.cosmo.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SDKAgent {

	/** Told once when an ad ends; completed is true when it was watched to the end. */
	public interface AdListener {
		void onAdEnd(boolean completed);
	}

	static final String TAG = "SDKAgent";

	/** Whether an ad is ready; tests clear it to reach the "nothing ready" answers. */
	public static boolean ready = true;

	public static boolean hasMore() { return ready; }

	public static boolean hasVideo() { return ready; }

	public static boolean hasNative() { return ready; }

	public static boolean hasInterstitialGift(String place) { return ready; }

	public static boolean hasIcon() { return ready; }

	public static boolean hasOffer() { return ready; }

	public static void showInterstitial(Activity activity, boolean show, int when, String page, AdListener listener) {
		Log.d(TAG, "showInterstitial " + when + " " + page);
	}

	public static void showInterstitialGift(Activity activity, String place, AdListener listener) {
		Log.d(TAG, "showInterstitialGift " + place);
	}

	public static void showMore(Activity activity) { Log.d(TAG, "showMore"); }

	public static void showBanner(Activity activity, int gravity) { Log.d(TAG, "showBanner " + gravity); }

	public static void showBanner(Activity activity) { Log.d(TAG, "showBanner"); }

	public static void hideBanner(Activity activity) { Log.d(TAG, "hideBanner"); }

	public static void showNative(Activity activity, int w, int h, int x, int y) {
		Log.d(TAG, "showNative " + w + " " + h + " " + x + " " + y);
	}

	public static void hideNative(Activity activity) { Log.d(TAG, "hideNative"); }

	public static void iconClick() { Log.d(TAG, "iconClick"); }

	public static void hideIcon(Activity activity) { Log.d(TAG, "hideIcon"); }

	public static void showOffer(Activity activity) { Log.d(TAG, "showOffer"); }

	public static void showVideo(Activity activity, final AdListener listener) {
		Log.d(TAG, "showVideo");
		final boolean watched = ready;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdEnd(watched);
			}
		});
	}

	public static void showExit(final Activity activity, final ExitListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setMessage("Exit the game?")
						.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.onExit();
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.onNo();
							}
						}).show();
			}
		});
	}

	public static void exit(Activity activity) {
		Log.d(TAG, "exit");
		activity.finish();
	}
}
