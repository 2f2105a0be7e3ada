/*
 * Reads SDK and app ids from the settings; getBuildNumber throws NumberFormatException when
 * build_number is unset, because it reads as "".
 */
package com.zeus.sdk.core;

import com.zeus.sdk.tools.InnerTools;

/**
 * SDK信息
 */
public class AresSdkInfo {

    public static String getSdkId() {
        return InnerTools.getSetting("sdk_id");
    }

    public static String getAppId() {
        return InnerTools.getSetting("app_id");
    }

    public static int getBuildNumber() {
        return Integer.parseInt(InnerTools.getSetting("build_number"));
    }
}
