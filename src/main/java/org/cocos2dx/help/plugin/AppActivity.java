/*
 * Starts the game: onCreate puts this Activity and fresh pay and leaderboard helpers into
 * DreamPub's static fields, starts Umeng in game mode, then reloads saved state, while onResume
 * and onPause open and close each analytics session.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

/** The game's Activity: wires DreamPub for the C++ side, which calls its of_* methods. */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DreamPub._activity = this;
		DreamPub._pay = new PubGooglePay(this);
		DreamPub._google_leader = new PubGoogleLeaderboard(this);

		// The app key and channel come from the manifest's UMENG_APPKEY and UMENG_CHANNEL.
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
		UMGameAgent.init(this);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);

		// Runs on every launch, so statics that a new process resets to defaults come back from
		// what was saved; the helpers above are new objects each time, so Play Games sign-in does
		// not carry over.
		DreamPub.of_noad_read();
		DreamPub.of_read_max_level();
	}

	// Umeng keeps a game's events per session: a session starts on resume and is saved on pause.
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
