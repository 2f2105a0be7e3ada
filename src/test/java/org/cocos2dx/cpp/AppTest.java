/*
 * Base for the app tests. startApp starts StandInBackend, clears the log, fixes the clock and
 * builds AppActivity, then polls the log until ad params and a login outcome appear. await and
 * logged are the polling and log-search helpers the subclasses use. restoreSettings copies
 * InnerTools.SETTINGS back from the snapshot after each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.zeus.sdk.ad.splash.SplashAdScheduler;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.stub.StandInBackend;

import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Runs AppActivity in Robolectric against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Snapshot taken when the class loads; putAll in restoreSettings only overwrites keys, so a
	 * key a test adds that is not in this copy stays set.
	 */
	static final Properties SETTINGS = (Properties) InnerTools.SETTINGS.clone();

	protected ActivityController<AppActivity> controller;

	/** Starts AppActivity; returns when login and ad params are answered. */
	protected AppActivity startApp() throws Exception {
		StandInBackend.start();
		ShadowLog.clear();
		SystemClock.setCurrentTimeMillis(1_800_000_000_000L);
		// Static flag shared by every test, reset so the state a previous test left does not carry
		// over.
		SplashAdScheduler.appInBackground = false;
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		// Needs the ad params and one of the two login messages; when the backend is down only the
		// failure message appears.
		await(() -> logged("ad params ") && (logged("进入游戏服") || logged("登录失败")));
		return controller.get();
	}

	protected static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds with 25 ms sleeps, about 5 seconds, before failing; each round first
		// runs the main looper's pending tasks so callbacks posted there can run.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out");
	}

	protected static boolean logged(String text) {
		// Substring match over every message logged since the last ShadowLog.clear.
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
	}

	@After
	public void restoreSettings() {
		InnerTools.SETTINGS.putAll(SETTINGS);
	}
}
