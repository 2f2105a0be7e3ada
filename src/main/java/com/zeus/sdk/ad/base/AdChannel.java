/*
 * Ad channels; getValue forms the stored parameter key, as in ad_param_standin.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告渠道
 */
public enum AdChannel {
    NONE("none"),
    HERMES_AD("hermes"),
    STANDIN_AD("standin");

    private final String value;

    AdChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
