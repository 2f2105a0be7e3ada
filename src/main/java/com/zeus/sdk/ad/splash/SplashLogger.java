/*
 * Sends splash decision messages to the debug log under the SplashLogger tag.
 */
package com.zeus.sdk.ad.splash;

import com.zeus.sdk.tools.LogUtils;

/**
 * 开屏广告决策日志
 */
final class SplashLogger {

    static void log(String msg) {
        LogUtils.d("SplashLogger", msg);
    }
}
