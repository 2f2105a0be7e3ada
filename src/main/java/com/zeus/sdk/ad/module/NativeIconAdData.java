package com.zeus.sdk.ad.module;

/**
 * 原生图标广告数据
 */
public class NativeIconAdData {
}
