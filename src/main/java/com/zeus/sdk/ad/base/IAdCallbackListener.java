/*
 * Receives ad events with format, kind and the event string given at show.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告事件回调
 */
public interface IAdCallbackListener {
    void onAdCallback(AdType adType, AdCallbackType callbackType, String event);
}
