/*
 * One process-wide static flag, false until set.
 */
package com.zeus.sdk.ad.splash;

/**
 * 应用是否已进入过前台
 */
public class AppForegroundFlag {
    public static boolean resumedOnce = false;
}
