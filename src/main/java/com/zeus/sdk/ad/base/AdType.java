/*
 * Ad formats; AresAdSdk maps each to a position key, such as bannerPosId.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告类型
 */
public enum AdType {
    SPLASH, INTERSTITIAL, BANNER, VIDEO, NATIVE
}
