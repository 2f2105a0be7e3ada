/*
 * Told synchronously whether showNativeIconAd attached an icon view or got none.
 */
package com.zeus.sdk.ad.base;

import com.zeus.sdk.ad.module.NativeIconAdData;

/**
 * 原生图标广告回调
 */
public interface INativeIconAdListener {
    void onAdShow(NativeIconAdData data);

    void onAdError(int code, String msg);
}
