/*
 * Returns the channel setting through PluginTools.
 */
package com.zeus.sdk.tools;

import com.zeus.sdk.ad.tool.PluginTools;

/**
 * SDK工具
 */
public class SdkTools {

    public static String getChannelName() {
        return PluginTools.getChannel();
    }
}
