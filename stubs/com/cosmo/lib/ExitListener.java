/*
 * Stand-in for the ad SDK's exit-dialog callback (the SDK is not served here).
 */
package com.cosmo.lib;

public interface ExitListener {
	void onExit();

	void onNo();
}
