/*
 * Hears AresAdSdk.init's result and rewards forwarded by its relay.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告初始化及奖励回调
 */
public interface IAdListener {
    void onAward(String event);

    void onInitResult(int code, String msg);
}
