/*
 * Shows a splash ad as a full-screen Activity: it raises the stored splash count by one, requests
 * the splash through AresAdSdk and finishes when that ad closes or fails.
 */
package com.zeus.sdk.ad.base.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.tool.AdPrefs;

/**
 * 切入开屏广告页：计数、展示，广告关闭或失败后结束
 */
public class SplashInterstitialAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count rises before the show, even when no ad appears; SplashCheckTask compares it
        // with 5.
        AdPrefs.putInt(this, "switch_ad_splash_times", AdPrefs.getInt(this, "switch_ad_splash_times") + 1);
        AresAdSdk.getInstance().showSplashAd(this, new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType callbackType, String event) {
                if (callbackType == AdCallbackType.CLOSE_AD || callbackType == AdCallbackType.AD_ERROR) {
                    finish();
                }
            }
        });
    }
}
