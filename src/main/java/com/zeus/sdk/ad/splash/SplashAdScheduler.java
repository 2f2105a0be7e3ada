/*
 * Holds the state for showing a splash ad when the app returns from background. On construction it
 * resets the daily switch-in counter if the stored day differs from today. It then registers a
 * SplashLifecycleCallback, which reads and writes this object's fields.
 */
package com.zeus.sdk.ad.splash;

import android.text.TextUtils;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.tool.AdPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 开屏广告调度器
 * Dispatcher of splash ads
 */
public class SplashAdScheduler {
    static final String TAG = SplashAdScheduler.class.getName();

    /**
     * Written in onStop. A splash needs more than 60000 ms to have passed since this time.
     */
    long lastStopTime; // time the app last went to background
    /**
     * Set when a landscape game resumes while still in portrait. Consumed by
     * onConfigurationChanged or SplashResumeTask, whichever sees it first.
     */
    boolean pendingSplash = false; // if waiting splash

    public static boolean appInBackground = false; // app in background

    public SplashAdScheduler() {
        String dateOfDay = AdPrefs.getString(AresAdSdk.getInstance().getContext(), "date_of_day");
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        // The comparison uses "yyyyMMdd" in the default time zone, so "switch_ad_splash_times"
        // goes back to 0 on the first construction of each calendar day.
        if (TextUtils.isEmpty(dateOfDay) || !dateOfDay.equals(today)) { // new day
            AdPrefs.putInt(AresAdSdk.getInstance().getContext(), "switch_ad_splash_times", 0);
            AdPrefs.putString(AresAdSdk.getInstance().getContext(), "date_of_day", today);
        }
        AresSDK.getInstance().addActivityCallback(new SplashLifecycleCallback(this));
    }

}
