/*
 * Runs 1 s after onResume deferred a splash because a landscape game was still in portrait. If
 * pendingSplash is still set, onConfigurationChanged has not handled it, so this task clears the
 * flag and runs the same checks as SplashLifecycleCallback. Those checks are a current activity,
 * fewer than 5 switch-ins, more than 10 minutes since the last show and more than 1 minute since
 * lastStopTime. If all pass it launches SplashInterstitialAdActivity; otherwise it posts
 * SplashCheckTask after 1 s.
 */
package com.zeus.sdk.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.activity.SplashInterstitialAdActivity;
import com.zeus.sdk.ad.tool.AdPrefs;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.LogUtils;

/**
 * 等待横竖屏切换超时后，尝试展示开屏广告
 */
final class SplashResumeTask implements Runnable {
    /**
     * Used only to reach owner.scheduler, whose fields are shared with the lifecycle callback.
     */
    private SplashLifecycleCallback owner;

    SplashResumeTask(SplashLifecycleCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.scheduler.pendingSplash) {
            // Cleared before the checks, so a later onConfigurationChanged, which needs
            // pendingSplash, won't start a second attempt.
            owner.scheduler.pendingSplash = false;
            long nowTime = System.currentTimeMillis();

            int switchInTimes = AdPrefs.getInt(AresAdSdk.getInstance().getContext(), "switch_ad_splash_times");
            Context context = AresAdSdk.getInstance().getContext();
            long lastShowTime = context != null
                    ? context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).getLong("show_splash_ad_time", 0L) : 0L;

            Activity currentActivity = AresAdSdk.getInstance().getActivity();
            if (currentActivity != null
                    && switchInTimes < 5
                    && nowTime - lastShowTime > 600000L
                    && nowTime - owner.scheduler.lastStopTime > 60000L) {
                // Stored before launching, so the 10-minute gap counts from this attempt even if
                // startActivity throws.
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
                PluginTools.post(new SplashCheckTask(owner.scheduler), 1000L);
            }
        }
    }
}
