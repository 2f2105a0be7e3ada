/*
 * Host Activity for the game: onCreate records the instance in _activity and starts MetaPlatform
 * and AdPlatform, and every lifecycle callback calls super before the MetaPlatform method of the
 * same name. The static methods are the game's bridge: isHaveInspiration asks AresAdSdk for a
 * reward format, while the result methods only log, and the tests read those log lines.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;

/**
 * 游戏主界面：启动SDK、转发生命周期；交给C++游戏的结果（游戏不在此工程中）只记日志
 */
public class AppActivity extends Activity
{
	static final String TAG = "AppActivity";

	/**
	 * Most recently created instance, static so the static bridge methods can reach it; null until
	 * onCreate.
	 */
	static AppActivity _activity;
	/**
	 * Last event type passed to isHaveInspiration.
	 */
	static String incentive_eventType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_activity = this;
		MetaPlatform.onCreate();
		MetaPlatform.initMeta(this);
		AdPlatform.initMeta(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		MetaPlatform.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		MetaPlatform.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MetaPlatform.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MetaPlatform.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		MetaPlatform.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MetaPlatform.onDestroy();
		// Ad cleanup comes after MetaPlatform's onDestroy.
		AdPlatform.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		MetaPlatform.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		MetaPlatform.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		MetaPlatform.onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		MetaPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public static boolean isHaveInspiration(String eventType) {
		incentive_eventType = eventType;
		// True when the channel parameters hold a non-empty video or interstitial position; the
		// event type is stored first, even when the answer is false.
		return AresAdSdk.getInstance().hasRewardAd(_activity, eventType) != null;
	}

	public static void finishedWatchInspirationAd(int result) {
		Log.d(TAG, "finishedWatchInspirationAd(" + result + ")");
	}

	public static void closeAd(AdType adType) {
		Log.d(TAG, "closeAd(" + adType + ")");
	}

	/**
	 * An instance method, unlike the other result methods; the tests expect state 1 when an icon
	 * is shown and 0 when none fills.
	 */
	public void onRefreshIconAdStute(int state) {
		Log.d(TAG, "onRefreshIconAdStute(" + state + ")");
	}

	public static void purchaseItemComplete(int result, String productId) {
		Log.d(TAG, "purchaseItemComplete(" + result + ", " + productId + ")");
	}
}
