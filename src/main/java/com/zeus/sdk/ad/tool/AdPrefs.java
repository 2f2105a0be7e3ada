/*
 * Reads and writes strings and ints in the ares_ad_name SharedPreferences. A null Context or an
 * empty key makes reads return "" or 0 and writes do nothing, and missing keys read as the same
 * defaults. Writes use apply, so the value is visible at once and reaches disk later.
 */
package com.zeus.sdk.ad.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 广告本地存储
 */
public class AdPrefs {

    private static SharedPreferences prefs(Context context, String key) {
        return context != null && !TextUtils.isEmpty(key) ? context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE) : null;
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = prefs(context, key);
        return prefs != null ? prefs.getString(key, "") : "";
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = prefs(context, key);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * A missing int reads as 0, so counters such as switch_ad_splash_times start from zero.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences prefs = prefs(context, key);
        return prefs != null ? prefs.getInt(key, 0) : 0;
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = prefs(context, key);
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }
}
