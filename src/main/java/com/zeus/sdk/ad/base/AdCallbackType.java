/*
 * Kinds of ad event; relay acts on ON_REWARD and CLOSE_AD.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告回调类型
 */
public enum AdCallbackType {
    SHOW_AD, ON_REWARD, CLOSE_AD, AD_ERROR
}
