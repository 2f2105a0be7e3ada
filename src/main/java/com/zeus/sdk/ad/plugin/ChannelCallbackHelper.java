/*
 * Static flag shared across the process, starting false.
 */
package com.zeus.sdk.ad.plugin;

/**
 * 渠道回调辅助
 */
public class ChannelCallbackHelper {
    public static boolean ignoreNextStop = false; // 下次进入后台不计
}
