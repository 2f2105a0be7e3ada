/*
 * Parsed form of the ad parameters response: fastjson fills data from a JSON object of that name,
 * and AdParamResponseListener stores the raw response only when data is non-null. Data holds one
 * id per ad format plus the app id and the splash title and description, each null when the JSON
 * lacks it.
 */
package com.zeus.sdk.ad.module;

/**
 * 后台返回的广告参数
 */
public class AdParam {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String cpAppId;
        public String splashId;
        public String splashTitle;
        public String splashDesc;
        public String bannerId;
        public String interstitialId;
        public String videoId;
        public String nativeId;

        public String getCpAppId() {
            return cpAppId;
        }

        public String getSplashId() {
            return splashId;
        }

        public String getSplashTitle() {
            return splashTitle;
        }

        public String getSplashDesc() {
            return splashDesc;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getInterstitialId() {
            return interstitialId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getNativeId() {
            return nativeId;
        }
    }
}
