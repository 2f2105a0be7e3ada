/*
 * Static state that AresAdSdk's relay writes when an interstitial or video closes.
 */
package com.zeus.sdk.ad.splash;

/**
 * 全屏广告关闭后暂停切入开屏
 */
public class AdPauseState {
    public static boolean suppressed = false;
    public static long suppressedTime = 0L;
}
