/*
 * Static entry points that connect the game to Android services and to third-party libraries:
 * toasts, store and mail intents, and interstitial, video, banner, native, icon, gift and offer
 * ads through SDKAgent. Leaderboards go through _google_leader, purchases through _pay, analytics
 * through Umeng, and a few flags and timestamps are kept in SharedPreferences. All state is held
 * in static fields, and _activity must be assigned before most methods are used. UI work either
 * starts a fresh thread that prepares its own Looper or is posted to the activity's UI thread.
 * Availability checks return 1 or 0 as a long, and video results are polled through
 * of_vedio_read_state after of_vedio_play.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.cosmo.lib.ExitListener;
import com.cosmo.lib.SDKAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DreamPub {

	/**
	 * Shared context for every Android and SDK call here; methods that read preferences, the
	 * device id or the locale dereference it without a null check, so it has to be set first.
	 */
	public static Activity _activity = null;
	
	/**
	 * When null, all four leaderboard methods return at once without doing anything.
	 */
	public static PubGoogleLeaderboard _google_leader = null;

	
	/**
	 * Must be assigned before of_money_buy1 is called, because that method uses it without a
	 * check.
	 */
	public static PubGooglePay _pay = null;
	public static String _string_unlock_all = "false";

	/**
	 * When true, every interstitial method returns without showing anything; set by of_noad_set
	 * and restored from preferences by of_noad_read.
	 */
	public static boolean ib_noad = false;
	
	/**
	 * In-memory copy of the highest level stored under max_level, compared against by
	 * of_set_max_level before each write.
	 */
	public static long il_max_level = 0;

	/**
	 * Video progress: 9 while an ad is showing, 1 after a completed view, 0 otherwise; written by
	 * the ad callback and cleared by of_vedio_read_state.
	 */
	static long il_vedio_state = 0;
	
	/**
	 * Guards of_banner so the bottom banner is requested only once per process.
	 */
	public static boolean ib_show_banner = false;
	
	/**
	 * True between a successful of_oriad_play and the next of_oriad_hide.
	 */
	static boolean ib_oriad_playing = false;
	
	/**
	 * Toast needs a thread with a Looper, so a new thread prepares one, shows the message and then
	 * runs its queue; the caller returns at once.
	 */
	public static void of_toast(final Context cont, final String msg) {
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();

				Toast.makeText(cont, msg, Toast.LENGTH_LONG).show();

				Looper.loop();
			}
		}.start();
	}

	public static void of_toast(final String msg) {
		of_toast(_activity, msg);
	}

	public static void of_test() {
		if (_activity != null){
			of_toast(_activity, "look look , c call java succ!!");
		}
	}
	
	/**
	 * Both arguments are ignored and a fixed value is returned.
	 */
	public static long of_test_ret(long a1 , long a2){
		return 999922;
	}
	
	public static void of_toast_invalid_package() {
		if (_activity != null){
			of_toast(_activity, "Sorry,this is pirated application!");
		}
	}
	
	public static Activity of_get_activity(){
		return _activity;
	}

	public static void of_show_full_ad(){
		of_show_full_ad_0();
	}

	/**
	 * Interstitial with position 1, which the log text calls SHOW_BEFORE, on the pause page; the
	 * variants below differ only in position 1 or 2 and page "pause", "success" or "fail".
	 */
	public static void of_show_full_ad_0() {    
		if (_activity != null && !ib_noad) {
			new Thread() {
				@Override
				public void run() {
					// Gives this new thread a message queue for the SDK call; loop() at the end
					// then runs that queue for the thread's lifetime.
					Looper.prepare();
					Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_BEFORE,SDKAgent.PAGE_PAUSE,null );  begin;");
					SDKAgent.showInterstitial(_activity, true ,
							1,"pause",null );
					Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_BEFORE,SDKAgent.PAGE_PAUSE,null );  end;");
					Looper.loop();
				}
			}.start();
		}
	}

	public static void of_show_full_ad_1() {
		if (_activity != null && !ib_noad) {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_AFTER,SDKAgent.PAGE_PAUSE,null );  begin;");
					SDKAgent.showInterstitial(_activity, true ,
							2,"pause",null );
					Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_AFTER,SDKAgent.PAGE_PAUSE,null );  end;");
					Looper.loop();
				}
			}.start();
		}
	}
	
	public static void of_pause_game(){
	}
	
	public static void of_resume_game(){
	}
	
	public static void of_more() {
		if (_activity != null) {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					
					// The "more" page is opened only when the SDK reports content, so a call with
					// nothing loaded does nothing.
					if (SDKAgent.hasMore()) {
						SDKAgent.showMore(_activity);
					}
					
					Looper.loop();
				}
			}.start();
		}
	}
	
	/**
	 * Returns 1 when the SDK has "more" content and 0 otherwise; an exception from the SDK is
	 * printed and reported as 0.
	 */
	public static long of_more_can_play() {
		long ret = 0;
		try {
			if (SDKAgent.hasMore()) {
				ret = 1;
				Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.hasMore() = true");
			} else {
				Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.hasMore() = false");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static void of_exit(){
		if (_activity != null) {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					
					// The SDK shows its own exit prompt; only onExit ends the app through
					// SDKAgent.exit, and onNo leaves the game running.
					SDKAgent.showExit(_activity, new ExitListener() {
						@Override
						public void onExit() {
							SDKAgent.exit(_activity);
						}
						
						@Override
						public void onNo() {
						}

						
					});
					
					Looper.loop();
				}
			}.start();
		}
	}

	public static void of_rate() {
		if (_activity != null) {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();

					// The market: scheme opens the store page for this app's own package name.
					String ls_url = "market://details?id=" + _activity.getPackageName();
					Uri uri = Uri.parse(ls_url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					_activity.startActivity(intent);

					Looper.loop();
				}
			}.start();
		}
	}

	public static void of_mail() {
		if (_activity != null) {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();

					// ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
					// subject is the app's display label from the package manager.
					Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
					mail.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
					mail.putExtra(Intent.EXTRA_SUBJECT, _activity.getApplicationInfo().loadLabel(_activity.getPackageManager()).toString());
					mail.putExtra(Intent.EXTRA_TEXT, "");
					_activity.startActivity(Intent.createChooser(mail, "Choose Email Client"));

					Looper.loop();
				}
			}.start();
		}
	}

	/**
	 * The leaderboard index is cast to int before submitting, so values outside int range wrap.
	 */
	public static void of_google_submit(final long al_index, final long al_score){
		if (_activity == null) {
			return;
		}
		if(_google_leader == null){
			return;
		}
		
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				_google_leader.of_submit((int)al_index , al_score);
				Looper.loop();
			}
		}.start();
	}
	
	public static void of_google_submit_without_login(final long al_index, final long al_score){
		if (_activity == null) {
			return;
		}
		if(_google_leader == null){
			return;
		}
		
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				_google_leader.of_submit_without_login((int)al_index , al_score);
				Looper.loop();
			}
		}.start();
	}
	
	public static void of_goole_show(){
		if (_activity == null) {
			return;
		}
		if(_google_leader == null){
			return;
		}
		
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				_google_leader.of_show();
				Looper.loop();
			}
		}.start();
		
	}

	public static void of_goole_signin(){
		if (_activity == null) {
			return;
		}
		if(_google_leader == null){
			return;
		}
		
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				// Sign-in is started only when the player is not signed in already, so repeated
				// calls do not open the prompt again.
				if(_google_leader.of_is_signed() == false){
					_google_leader.of_signin();
				}
				Looper.loop();
			}
		}.start();
		
	}
	
// umeng not in thread 
	public static void of_umeng_start(final long al_level){
		// Records the level start as a counted event named after the level and as a Umeng game
		// level, then raises the stored max level if this level is higher.
		Map<String, String> map = new HashMap<String, String>();
		map.put("level_begin", "level_" + al_level);
		MobclickAgent.onEventValue(_activity , "game_start_" + al_level , map , 1);
		UMGameAgent.startLevel("level_" + al_level);
		
		of_set_max_level(al_level);
	}
	
	public static void of_umeng_fail(final long al_level){
		Map<String, String> map = new HashMap<String, String>();
		map.put("level_fail", "level_" + al_level);
		MobclickAgent.onEventValue(_activity , "game_fail_" + al_level , map , 1);
		UMGameAgent.failLevel("level_" + al_level);
	}
	
	public static void of_umeng_succ(final long al_level , final long al_move_count){
		Map<String, String> map = new HashMap<String, String>();
		map.put("level_succ", "level_" + al_level);
		// The move count is passed as the event value, cast to int.
		MobclickAgent.onEventValue(_activity , "game_succ_" + al_level , map , (int)al_move_count);
		UMGameAgent.finishLevel("level_" + al_level);
	}
	
	public static void of_umeng_buy(final String as_magic, final long al_count, final long al_price){
		UMGameAgent.buy(as_magic , (int)al_count , al_price);
	}
	
	public static void of_umeng_use(final String as_magic, final long al_count, final long al_price){
		UMGameAgent.use(as_magic , (int)al_count , al_price);
	}
	
	public static void of_umeng_pay(final long al_money , final long al_coin , final long al_source){
		// Money arrives in hundredths and is divided by 100 as a float, so 499 is reported as
		// 4.99.
		UMGameAgent.pay(al_money/100.0f , al_coin , 21);
	}
	
	/**
	 * Looks up the telephony device id only while the cached value is still the default
	 * placeholder; a null id or one shorter than six characters is replaced with that placeholder,
	 * so the lookup runs again on the next call.
	 */
	public static String of_get_device_id(){
		if(device_id.equals("000000")){
			TelephonyManager tm = (TelephonyManager) _activity
					.getSystemService(Activity.TELEPHONY_SERVICE);
			device_id = tm.getDeviceId();
			if (device_id == null)
				device_id = "000000";
			
			if(device_id.length() < 6){
				device_id = "000000";
			}
		}

		return device_id;
	}
	/**
	 * Cache for of_get_device_id, starting at the placeholder that triggers a lookup.
	 */
	private static String device_id = "000000";
	
	public static String of_encode_long( long  ai ) {
		return CPier.of_encode_long(ai);
	}

	public static long of_decode_long(  String as_old   ) {
		return CPier.of_decode_long(as_old);
	}

	public static void of_money_buy1( String key ){
		_pay.of_buy(key);
	}

	public static long of_get_current_time_seconds(){
		return System.currentTimeMillis()/1000;
	}

	public static long of_get_today_number(){
		Time t=new Time();
		t.setToNow(); // 取得系统时间
		// Time.month counts from 0, hence the +1; a day 5 in March gives year*10000 + 305, a
		// number that sorts in calendar order.
		return t.year * 10000 + (t.month + 1)*100 + t.monthDay;
	}

	public static long of_get_yesterday_number(){
		// Subtracting one day through the calendar handles month and year rollover; formatting as
		// yyyyMMdd gives the same numeric shape as of_get_today_number, so the two can be compared
		// directly.
		GregorianCalendar gc = new GregorianCalendar();
		gc.add(Calendar.DAY_OF_MONTH, -1);

		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
		String date1 = sf.format(gc.getTime()); // date1 即为前一天。

		return Long.parseLong(date1);
	}
	
	// set noad
	public static void of_noad_set(){
		// The in-memory flag is set first, so interstitials stop in this session as well; the
		// saved value is what of_noad_read restores on a later launch.
		ib_noad = true;
		String save_name = "pub_config_1";
		SharedPreferences sh = _activity.getSharedPreferences(save_name, Activity.MODE_PRIVATE);
		SharedPreferences.Editor shedit = sh.edit();
		shedit.putBoolean("pub_noad", true);
		// commit() writes synchronously, so the flag is on disk before the toast is shown.
		shedit.commit();
		of_toast("It will no ads when open game again.");
	}
	public static void of_noad_read(){
		String save_name = "pub_config_1";
		SharedPreferences sh = _activity.getSharedPreferences(save_name, Activity.MODE_PRIVATE);
		// Defaults to false when the key has never been saved, so ads are shown on a fresh
		// install.
		ib_noad = sh.getBoolean("pub_noad", false);
		
	}
	// maxlevel 
	public static void of_set_max_level(long al_max){
		// Writes only when the new level is higher than the in-memory value; with il_max_level at
		// 5, a call with 3 does nothing and a call with 7 stores 7. If of_read_max_level has not
		// run yet the in-memory value is 0, so the comparison is made against 0.
		if(al_max > il_max_level){
			String save_name = "pub_config_1";
			SharedPreferences sh = _activity.getSharedPreferences(save_name, Activity.MODE_PRIVATE);
			SharedPreferences.Editor shedit = sh.edit();
			shedit.putLong("max_level", al_max);
			shedit.commit();
			
			
			il_max_level = al_max;
		}
	}

	public static void of_read_max_level(){
		String save_name = "pub_config_1";
		SharedPreferences sh = _activity.getSharedPreferences(save_name, Activity.MODE_PRIVATE);
		// Loads the saved level, or 0 if none, into the in-memory copy that of_set_max_level
		// compares against.
		il_max_level = sh.getLong("max_level", 0);
	}
	
	// 静默推送
	public static void of_save_push_time(long ll_life2 , long ll_tiger2 , long ll_discount2){
		// Each argument is an offset in seconds from now; with now at 1000 and a life offset of
		// 60, time_life becomes 1060.
		long	ll_cur =	of_get_current_time_seconds();
		long	ll_life =	ll_cur + ll_life2;
		long	ll_tiger =	ll_cur + ll_tiger2;
		long	ll_discount = ll_cur + ll_discount2;
		
		// A zero or negative offset is stored as 0 instead of a time, so 0 in push_config means
		// the slot is unset.
		if ( ll_life2 <= 0 )
		{
			ll_life = 0;
		}
		if (ll_tiger2 <= 0 )
		{
			ll_tiger = 0;
		}

		if (ll_discount2 <= 0 )
		{
			ll_discount = 0;
		}
		
		
		
		SharedPreferences settings = _activity.getSharedPreferences("push_config" , Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();


		editor.putLong("time_life",	ll_life);
		editor.putLong("time_tiger",ll_tiger);
		editor.putLong("time_discount",ll_discount);

		editor.commit();
	}
	
	// 视频广告
	public static long of_vedio_can_play(){
		long ret;
		if(SDKAgent.hasVideo()){
			Log.d("ori_ad_facebook", "ori_ad_facebook SDKAgent.canPlayVideo() == true ");
			ret = 1;
		}else{
			Log.d("ori_ad_facebook", "ori_ad_facebook SDKAgent.canPlayVideo() == false ");
			ret = 0;
		}
		
		return ret;
	}
	public static void of_vedio_play(){
		// The state becomes 9 before the ad is requested, so a poll during playback returns 9
		// until the callback reports the result.
		il_vedio_state = 9;
		SDKAgent.showVideo(_activity , new SDKAgent.AdListener() {
			@Override
			public void onAdEnd(boolean completed) {
				// A completed view sets 1; a skipped or failed one sets 0.
				il_vedio_state = completed ? 1 : 0;
			}
		});
	}

	/**
	 * Returns 1 only once per completed view and resets it to 0; 9 and 0 are returned unchanged.
	 * After a completed ad, two polls return 1 and then 0.
	 */
	public static long of_vedio_read_state(){
		long l_return;
		if (il_vedio_state == 1){
			l_return = 1;
			il_vedio_state = 0;
		}else{
			l_return = il_vedio_state;
		}
		return l_return;
	}

	public static String of_get_language(){
		String l_ret = "en";
		
		// The full locale string is matched first, so zh_CN and zh_TW get their own codes; other
		// Chinese locales such as zh_HK match no branch and fall back to "en".
		Locale locale = _activity.getResources().getConfiguration().locale;  
		String language = locale.getLanguage();  
		String str = locale.toString();  
		if (str.equalsIgnoreCase( "zh_CN" )){
			l_ret = "zh";
		}else if (str.equalsIgnoreCase( "zh_TW")){
			l_ret = "fq";
		}else if (language.equalsIgnoreCase("ja")){
			l_ret = "ja";
		}else if (language.equalsIgnoreCase("de")){
			l_ret = "de";
		}else if (language.equalsIgnoreCase("ko")){
			l_ret = "ko";
		}else if (language.equalsIgnoreCase("fr")){
			l_ret = "fr";
		}else if (language.equalsIgnoreCase("th")){
			l_ret = "th";
		}else if (language.equalsIgnoreCase("es")){
			l_ret = "es";
		}else if (language.equalsIgnoreCase("pt")){
			l_ret = "pt";
		}else if (language.equalsIgnoreCase("ru")){
			l_ret = "ru";
		}
		
		return l_ret;
	}
	
	// banner
	public static void of_banner(){
		// The flag is set before showBanner, so even if the call throws, later calls return
		// without asking again.
		if (ib_show_banner == false) {
			try {
				ib_show_banner = true;
				SDKAgent.showBanner(_activity , Gravity.BOTTOM);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
	// 原生广告
	public static long of_oriad_can_play(){
		// Returns 1 when the SDK has a native ad loaded and 0 otherwise; exceptions are printed
		// and reported as 0.
		long ret = 0;
		try {
			if(SDKAgent.hasNative()){
				ret = 1;
			}else{
				ret = 0;
			}
			
			Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.getNativeLoaded(); ret = "+ ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	// 是否有 gift 插屏广告
	public static long of_gift_ad_can_play(){
		long ret = 0;
		try {
			if(SDKAgent.hasInterstitialGift("gift")){
				ret = 1;
			}else{
				ret = 0;
			}
			
			Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.of_gift_ad_can_play(); ret = "+ ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static void of_gift_ad_play(){
		if(_activity != null){
			_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Log.d("ori_ad_facebook", "ori_ad_facebook AGENT.showGiftAd(_activity );  begin;");
					SDKAgent.showInterstitialGift(_activity , "gift" , null);
					Log.d("ori_ad_facebook", "ori_ad_facebook AGENT.showGiftAd(_activity );  end;");
				}
			});
		}
	}
	
	/**
	 * No SDK query is made here; the value returned is always 1.
	 */
	public static long of_oriad_can_play_with_full(){
		long ret = 0;
		try {
			ret = 1;
			
			Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.getNativeWithNgs(); ret = "+ ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static void of_oriad_play(final long x1 , final long y1 , final long w1 , final long h1){
		if(_activity != null){
			_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Position and size arrive as longs and are cast to int in the order x, y, w,
					// h, then passed to showNative as width, height, x, y.
					try {
						int li_w = (int)w1; 
						int li_h = (int)h1;
						int li_y = (int)y1;
						int li_x = (int)x1;
						boolean lb_hide_fat = false;
						WindowManager windowManager = _activity.getWindowManager();
						Display display = windowManager.getDefaultDisplay();
						float screenWidth = display.getWidth() ;
	                    float screenHeight = display.getHeight() ;  
	                    // The screen width/height ratio is compared with a fixed threshold; the
	                    // resulting flag only appears in the log line below.
	                    if ( screenWidth/screenHeight > 0.600125 ){
	                    	lb_hide_fat = true;
	                    }
						
						// The banner is hidden before the native ad appears; of_oriad_hide shows
						// it again, so the two calls are meant to alternate.
						SDKAgent.hideBanner(_activity);
						Log.d("ori_ad_facebook", "ori_ad_facebook AGENT.hideBanner(_activity); lb_hide_fat = " + lb_hide_fat);
						
						Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.nativeAdShow_begin( " + li_w + " , " + li_h + " , " + li_x + " , " + li_y + " );" );
						SDKAgent.showNative(_activity , li_w , li_h  , li_x , li_y);
						
						Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.nativeAdShow_end( " + li_w + " , " + li_h + " , " + li_x + " , " + li_y + " );" );
						
						
						ib_oriad_playing = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
		}
		
	}
	public static void of_oriad_hide(){
		if(_activity != null){
			_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					try {
						// Brings back the banner that of_oriad_play hid, using the overload
						// without a gravity, then removes the native ad.
						SDKAgent.showBanner(_activity);
						
						Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.nativeAdHide()  begin;" );
						SDKAgent.hideNative(_activity);
						Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.nativeAdHide()  end;" );
						
						ib_oriad_playing = false;
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
		}
	}
	
	public static long of_iconad_can_play()
	{
		long ret = 0;
		try {
			// Returns 1 when the SDK has an icon ad and 0 otherwise; exceptions are printed and
			// reported as 0.
			if( SDKAgent.hasIcon() )
			{
				ret = 1;
				Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.getDevAdSwitch() = true");
			}
			else
			{
				ret = 0;
				Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.getDevAdSwitch() = false");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Passes a click on the icon ad to the SDK on the UI thread.
	 */
	public static void of_iconad_play(){
		if(_activity != null){
			_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					try {
						Log.d("ori_ad_facebook", "ori_ad_facebook AGENT.devAdClick() begin;");
						SDKAgent.iconClick();
						Log.d("ori_ad_facebook", "ori_ad_facebook AGENT.devAdClick() end;");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	/**
	 * Position and size are accepted, but nothing is done with them.
	 */
	public static void of_iconad_show(final long x1 , final long y1 , final long w1 , final long h1){
		
	}
	public static void of_iconad_hide(){
		if(_activity != null){
			_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					try {
						Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.hideIcon_begin  " );
						SDKAgent.hideIcon(_activity);
						Log.d("ori_ad_facebook", "ori_ad_facebook  AGENT.hideIcon_end " );
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	public static long of_get_full_ad_radio(){
		return 3;
	}
	/*
	 * return 1 when the GameUnlockAll meta-data flag is set, else 0
	 * */
	public static long of_game_unlock_all(){
		long ret = 0;
		if (_activity == null) {
			return ret;
		}
		
		try {
			// The lookup uses the application context and this package's own name, asking for
			// GET_META_DATA so that metaData is filled in.
			Context ctx = _activity.getApplication();
			ApplicationInfo appInfo = ctx.getPackageManager()
					.getApplicationInfo(ctx.getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo != null) {
				Bundle bundle = appInfo.metaData;
				if (bundle != null) {
					boolean lb_unlock = bundle.getBoolean("GameUnlockAll");
					if (lb_unlock) {
						ret = 1;
					}

					String ls = bundle.getString("APP_KEY");

					if (ls.equalsIgnoreCase("")) {
						ret = ret + 1 - 1;
					}

				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	//当前是否加载了offer
	public static long of_offer_has(){
		long ret = 0;
		try {
			if (SDKAgent.hasOffer()) {
				ret = 1;
				Log.d("ori_ad_facebook", "ori_ad_facebook  SDKAgent.hasOffer() = true");
			} else {
				ret = 0;
				Log.d("ori_ad_facebook",
						"ori_ad_facebook  SDKAgent.hasOffer() = false");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Unlike the interstitial methods, this one posts to the UI thread instead of starting a
	 * Looper thread, and it is not gated by ib_noad.
	 */
	public static void of_offer_show() {
		if (_activity != null) {
			_activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						Log.d("ori_ad_facebook",
								"ori_ad_facebook SDKAgent.showOffer(_activity); begin;");
						SDKAgent.showOffer(_activity);
						Log.d("ori_ad_facebook",
								"ori_ad_facebook SDKAgent.showOffer(_activity); end;");
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		}
	}
	
	public static void of_show_full_ad_0_succ() {
				if (_activity != null && !ib_noad) {
					new Thread() {
						@Override
						public void run() {
							Looper.prepare();
							Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_BEFORE,SDKAgent.PAGE_SUCCESS,null );  begin;");
							SDKAgent.showInterstitial(_activity, true ,
									1,"success",null );
							Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_BEFORE,SDKAgent.PAGE_SUCCESS,null );  end;");
							Looper.loop();
						}
					}.start();
				}
			}

	public static void of_show_full_ad_1_succ() {
		if (_activity != null && !ib_noad) {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_AFTER,SDKAgent.PAGE_SUCCESS,null );  begin;");
					SDKAgent.showInterstitial(_activity, true ,
							2,"success",null );
					Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_AFTER,SDKAgent.PAGE_SUCCESS,null );  end;");
					Looper.loop();
				}
			}.start();
		}
	}
	
	public static void of_show_full_ad_0_fail() {
				if (_activity != null && !ib_noad) {
					new Thread() {
						@Override
						public void run() {
							Looper.prepare();
							Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_BEFORE,SDKAgent.PAGE_FAIL,null );  begin;");
							SDKAgent.showInterstitial(_activity, true ,
									1,"fail",null );
							Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_BEFORE,SDKAgent.PAGE_FAIL,null );  end;");
							Looper.loop();
						}
					}.start();
				}
			}

	public static void of_show_full_ad_1_fail() {
		if (_activity != null && !ib_noad) {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_AFTER,SDKAgent.PAGE_FAIL,null );  begin;");
					SDKAgent.showInterstitial(_activity, true ,
							2,"fail",null );
					Log.d("ori_ad_facebook", "SDKAgent.showInterstitial(_activity, false ,SDKAgent.SHOW_AFTER,SDKAgent.PAGE_FAIL,null );  end;");
					Looper.loop();
				}
			}.start();
		}
	}
}
