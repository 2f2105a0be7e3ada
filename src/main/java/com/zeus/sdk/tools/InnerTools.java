/*
 * Loads ares.properties from the classpath into one shared Properties when the class is first
 * used; getSetting returns "" for a missing key, and tests change values through SETTINGS.
 */
package com.zeus.sdk.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * SDK配置读取（ares.properties）
 */
public class InnerTools {

    public static final Properties SETTINGS = new Properties();

    static {
        try (InputStream in = InnerTools.class.getResourceAsStream("/ares.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            LogUtils.e(InnerTools.class.getName(), "load settings error:" + e.getMessage());
        }
    }

    public static String getSetting(String key) {
        return SETTINGS.getProperty(key, "");
    }

    public static String getUrl(String key) {
        return getSetting(key);
    }
}
