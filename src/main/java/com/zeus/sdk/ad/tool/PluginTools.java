/*
 * Process-wide helpers: holds the Application set by either init, reads flags and strings from the
 * InnerTools settings, checks connectivity and posts work to the main thread.
 */
package com.zeus.sdk.ad.tool;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.zeus.sdk.tools.InnerTools;

/**
 * 插件工具
 */
public class PluginTools {

    private static Application application;
    private static boolean gotoMarket = false; // 跳转应用市场

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isNeedPackage() {
        // True only for a need_package setting of "true" in any letter case.
        return Boolean.parseBoolean(InnerTools.getSetting("need_package"));
    }

    public static boolean isNetworkAvailable() {
        // Uses the stored Application, so it must follow setApplication; with no active network,
        // or one not connected, it returns false.
        NetworkInfo info = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getChannel() {
        return InnerTools.getSetting("channel");
    }

    public static String getAresAppKey() {
        return InnerTools.getSetting("app_key");
    }

    public static String fixUrl(String path) {
        // Plain concatenation: base_url "B" and path "/x" give "B/x", and an unset base_url leaves
        // just the path.
        return InnerTools.getSetting("base_url") + path;
    }

    public static boolean isLandscape() {
        return Boolean.parseBoolean(InnerTools.getSetting("landscape"));
    }

    public static void post(Runnable runnable, long delayMillis) {
        // Makes a new main-looper Handler per call; a delay of 0 still runs after the current
        // main-thread work.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static boolean isGotoMarket() {
        return gotoMarket;
    }
}
