/*
 * Thin wrappers over android.util.Log debug and error calls.
 */
package com.zeus.sdk.tools;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
