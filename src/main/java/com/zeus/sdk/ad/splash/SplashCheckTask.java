/*
 * Logs why a splash was not shown, checking in order: no Activity in AresAdSdk, a stored count of
 * 5 or more, or a last show within 600000 ms; any other case gets the final message.
 */
package com.zeus.sdk.ad.splash;

import android.content.Context;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.tool.AdPrefs;

/**
 * 记录切入开屏未展示的原因
 */
final class SplashCheckTask implements Runnable {
    SplashCheckTask(SplashAdScheduler scheduler) {
    }

    @Override
    public final void run() {
        Context context = AresAdSdk.getInstance().getContext();
        long nowTime = System.currentTimeMillis();
        if (AresAdSdk.getInstance().getActivity() == null) {
            SplashLogger.log("no splash: no activity.");
        } else if (AdPrefs.getInt(context, "switch_ad_splash_times") >= 5) {
            SplashLogger.log("no splash: shown 5 times today.");
        } else if (nowTime - context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).getLong("show_splash_ad_time", 0L)
                <= 600000L) {
            SplashLogger.log("no splash: under 10 minutes since the last.");
        } else {
            SplashLogger.log("no splash: under 1 minute away.");
        }
    }
}
