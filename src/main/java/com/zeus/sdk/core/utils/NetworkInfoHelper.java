/*
 * Names the active network type, such as WIFI or MOBILE from getTypeName, or "none" when there is
 * no active network.
 */
package com.zeus.sdk.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络信息
 */
public class NetworkInfoHelper {

    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info == null ? "none" : info.getTypeName();
    }
}
