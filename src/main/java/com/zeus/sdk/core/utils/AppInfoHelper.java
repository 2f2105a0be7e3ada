/*
 * Returns the channel setting; the Context argument is not used.
 */
package com.zeus.sdk.core.utils;

import android.content.Context;

import com.zeus.sdk.ad.tool.PluginTools;

/**
 * 应用信息
 */
public class AppInfoHelper {

    public static String getDeviceChannel(Context context) {
        return PluginTools.getChannel();
    }
}
