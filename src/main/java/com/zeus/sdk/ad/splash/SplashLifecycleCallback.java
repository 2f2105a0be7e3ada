/*
 * Decides, on each return from background, whether to launch SplashInterstitialAdActivity. onStop
 * marks the app as backgrounded and stamps lastStopTime. onResume checks the flags and then either
 * defers, when a landscape game is still in portrait, or runs the show check at once. The check
 * needs a current activity, fewer than 5 switch-ins today, more than 10 minutes since the last
 * show (kept in "ares_ad_name" preferences) and more than 1 minute since the stop. If any test
 * fails, SplashCheckTask is posted after 1 s.
 */
package com.zeus.sdk.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.zeus.sdk.ActivityCallbackAdapter;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.activity.SplashInterstitialAdActivity;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.AdPrefs;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.LogUtils;

/**
 * 开屏广告生命周期回调
 * Lifecycle callback of splash ads
 */
final class SplashLifecycleCallback extends ActivityCallbackAdapter {

    final SplashAdScheduler scheduler;

    SplashLifecycleCallback(SplashAdScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /*
     * Activity Configuration Changed
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Acts only when a landscape game reaches landscape while a splash is pending.
        // pendingSplash is cleared at the end in every case, so SplashResumeTask then finds
        // nothing to do.
        if (PluginTools.isLandscape() && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                && scheduler.pendingSplash) {
            long nowTime = System.currentTimeMillis();

            // This class only reads the counter and compares it with 5. SplashAdScheduler resets
            // it daily.
            int switchInTimes = AdPrefs.getInt(AresAdSdk.getInstance().getContext(), "switch_ad_splash_times");
            Context context = AresAdSdk.getInstance().getContext();
            long lastShowTime = context != null
                    ? context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).getLong("show_splash_ad_time", 0L) : 0L;

            Activity currentActivity = AresAdSdk.getInstance().getActivity();
            // 切入次数未超限、距上次展示超过10分钟且离开超过1分钟才展示
            if (currentActivity != null
                    && switchInTimes < 5
                    && nowTime - lastShowTime > 600000L
                    && nowTime - scheduler.lastStopTime > 60000L) {
                // The show time is saved before the activity starts, so the 10-minute gap counts
                // from this attempt even if startActivity throws.
                if (context != null) {
                    context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).edit()
                            .putLong("show_splash_ad_time", nowTime).apply();
                }
                LogUtils.d(SplashAdScheduler.TAG, "switch in, show splash ad.");
                SplashLogger.log("switch in, show splash ad.");
                // A launch failure is only logged; nothing retries it here.
                try {
                    Intent intent = new Intent(currentActivity, SplashInterstitialAdActivity.class);
                    currentActivity.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e(SplashAdScheduler.TAG, "switch in, show splash error:" + e.getMessage());
                }
            } else {
                PluginTools.post(new SplashCheckTask(scheduler), 1000L);
            }
        }
        scheduler.pendingSplash = false;
    }

    /*
     * Activity Running
     */
    @Override
    public final void onResume() {
        // Shows only after a counted stop (appInBackground) and after at least one earlier resume
        // (resumedOnce). Suppression must be off or older than 60 s, and no packaging may be
        // needed.
        if (SplashAdScheduler.appInBackground && AppForegroundFlag.resumedOnce
                && (!AdPauseState.suppressed || System.currentTimeMillis() - AdPauseState.suppressedTime > 60000L)
                && !PluginTools.isNeedPackage()) {
            // A landscape game still in portrait gets pendingSplash set and a SplashResumeTask 1 s
            // later. The first of that task and onConfigurationChanged to run does the check.
            if (PluginTools.isLandscape() && PluginTools.getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 横屏游戏仍为竖屏时，等待切换到横屏后再展示
                scheduler.pendingSplash = true;
                PluginTools.post(new SplashResumeTask(this), 1000);
            } else {
                long nowTime = System.currentTimeMillis();

                int switchInTimes = AdPrefs.getInt(AresAdSdk.getInstance().getContext(), "switch_ad_splash_times");
                Context context = AresAdSdk.getInstance().getContext();
                long lastShowTime = context != null
                        ? context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).getLong("show_splash_ad_time", 0L) : 0L;

                Activity currentActivity = AresAdSdk.getInstance().getActivity();
                // Example: the app stopped at t, resumes at t+90000 and last showed at t−700000.
                // Then 90000 > 60000 and 790000 > 600000, so with fewer than 5 switch-ins the ad
                // shows. Resuming at t+30000 fails the 1-minute rule and posts SplashCheckTask
                // instead.
                if (currentActivity != null
                        && switchInTimes < 5
                        && nowTime - lastShowTime > 600000L
                        && nowTime - scheduler.lastStopTime > 60000L) {
                    if (context != null) {
                        context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).edit()
                                .putLong("show_splash_ad_time", nowTime).apply();
                    }
                    LogUtils.d(SplashAdScheduler.TAG, "switch in, show splash ad.");
                    SplashLogger.log("switch in, show splash ad.");
                    try {
                        Intent intent = new Intent(currentActivity, SplashInterstitialAdActivity.class);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.e(SplashAdScheduler.TAG, "switch in, show splash error:" + e.getMessage());
                    }
                } else {
                    PluginTools.post(new SplashCheckTask(scheduler), 1000L);
                }
            }
        }
        // These flags reset after every resume, so a second resume without a stop won't show
        // again. resumedOnce becomes true only here, so the very first resume never shows.
        SplashAdScheduler.appInBackground = false;
        AdPauseState.suppressed = false;
        AppForegroundFlag.resumedOnce = true;
    }

    @Override
    public final void onPause() {
        
    }

    /*
     * in Background
     */
    @Override
    public final void onStop() {
        SplashAdScheduler.appInBackground = true;
        scheduler.lastStopTime = System.currentTimeMillis();
        // A stop flagged by ignoreNextStop or by a market jump is not counted as background,
        // though lastStopTime still moves. ignoreNextStop applies to one stop only.
        if (ChannelCallbackHelper.ignoreNextStop || PluginTools.isGotoMarket()) {
            SplashAdScheduler.appInBackground = false;
        }
        ChannelCallbackHelper.ignoreNextStop = false;
    }
}
