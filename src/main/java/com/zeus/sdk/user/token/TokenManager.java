/*
 * Stores the login token as the "token" string in AdPrefs, where a missing token reads back as "",
 * and keeps two user-agent strings in static fields.
 */
package com.zeus.sdk.user.token;

import android.content.Context;

import com.zeus.sdk.ad.tool.AdPrefs;

/**
 * 登录令牌及请求User-Agent
 */
public class TokenManager {

    private static String systemUserAgent;
    private static String customUserAgent;

    public static void setUserAgents(String system, String custom) {
        systemUserAgent = system;
        customUserAgent = custom;
    }

    public static void setToken(Context context, String token) {
        AdPrefs.putString(context, "token", token);
    }

    public static String getToken(Context context) {
        return AdPrefs.getString(context, "token");
    }
}
