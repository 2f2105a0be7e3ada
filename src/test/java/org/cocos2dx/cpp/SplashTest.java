/*
 * Checks the splash screen that AppActivity starts when the app comes back from the background.
 * away pauses and stops the activity and advances the main looper's clock. It then restarts the
 * activity and returns the next started activity, or null. The tests chain these returns so each
 * hold-back rule can be hit: a 10-minute gap since the last splash, at least a minute away and a
 * daily count that blocks at 5. They also cover the count's reset on a new stored day, no splash
 * after an interstitial, and, for landscape games, waiting for landscape orientation.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.zeus.sdk.ad.base.activity.SplashInterstitialAdActivity;
import com.zeus.sdk.ad.splash.SplashAdScheduler;
import com.zeus.sdk.ad.tool.AdPrefs;
import com.zeus.sdk.tools.InnerTools;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Switch-in splash: shown and counted on return, and the rules that hold it back. */
public class SplashTest extends AppTest {

	private static void wait(Duration duration) {
		// idleFor moves the looper clock forward and runs the tasks due in that span, so delayed
		// posts fire without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Away for the duration, back: the screen started, if any. */
	private Intent away(Duration duration) {
		controller.pause().stop();
		wait(duration);
		controller.restart().resume();
		// One more second after resume lets a delayed start of the splash run before it is
		// checked.
		wait(Duration.ofSeconds(1));
		return shadowOf(controller.get()).getNextStartedActivity();
	}

	@Test
	public void returnShowsSplashThatCountsAndFinishes() throws Exception {
		startApp();
		Intent intent = away(Duration.ofMinutes(2));
		assertEquals(SplashInterstitialAdActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(controller.get().getSharedPreferences("ares_ad_name", 0).getLong("show_splash_ad_time", 0) > 0);
		// Creating the splash is enough for it to count itself and begin finishing, as the two
		// assertions below show.
		SplashInterstitialAdActivity splash = Robolectric.buildActivity(SplashInterstitialAdActivity.class, intent)
				.create().get();
		assertEquals(1, AdPrefs.getInt(splash, "switch_ad_splash_times"));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void rulesHoldSplashBack() throws Exception {
		AppActivity activity = startApp();
		assertTrue(away(Duration.ofMinutes(2)) != null);
		// About 2 minutes after the first splash, this return is blocked by the 10-minute gap.
		assertNull(away(Duration.ofMinutes(2)));
		assertTrue(logged("under 10 minutes since the last"));
		// After 10 more minutes the gap is met, so the 30-second absence tests the 1-minute rule
		// alone.
		wait(Duration.ofMinutes(10));
		assertNull(away(Duration.ofSeconds(30)));
		assertTrue(logged("under 1 minute away"));
		AdPrefs.putInt(activity, "switch_ad_splash_times", 5);
		// More than 10 minutes have passed since the last splash and the absence is 2 minutes, so
		// only the count of 5 blocks this return.
		assertNull(away(Duration.ofMinutes(2)));
		assertTrue(logged("shown 5 times today"));
		// An old stored day makes a new SplashAdScheduler reset the daily count to 0.
		AdPrefs.putString(activity, "date_of_day", "20000101");
		new SplashAdScheduler();
		assertEquals(0, AdPrefs.getInt(activity, "switch_ad_splash_times"));
		controller.pause().stop();
		wait(Duration.ofMinutes(2));
		// Showing an interstitial during the absence holds back the splash on this return; the
		// next return shows it again.
		AdPlatform.showAD(activity, AdPlatform.AD_Type_Interstital, "level_end");
		controller.restart().resume();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(away(Duration.ofMinutes(2)) != null);
	}

	@Test
	public void landscapeGameWaitsForLandscape() throws Exception {
		// With landscape set, the return alone starts nothing; the splash starts only once
		// onConfigurationChanged reports landscape.
		InnerTools.SETTINGS.setProperty("landscape", "true");
		AppActivity activity = startApp();
		controller.pause().stop();
		wait(Duration.ofMinutes(2));
		controller.restart().resume();
		assertNull(shadowOf(activity).getNextStartedActivity());
		Configuration landscape = new Configuration();
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		activity.onConfigurationChanged(landscape);
		assertTrue(shadowOf(activity).getNextStartedActivity() != null);
		// 11 minutes clear the 10-minute gap since that splash, so the next return shows one
		// again.
		wait(Duration.ofMinutes(11));
		assertTrue(away(Duration.ofMinutes(2)) != null);
	}
}
