/*
 * Entry point for ads: init stores the host Activity and listener, sets the shared Application in
 * PluginTools, starts the splash scheduler and requests parameters for the channel named by the
 * ad_channel setting. Each show method reads that channel's cached parameters, takes the position
 * id under a fixed key and hands it to StandInAdNetwork.show. Returned banner and icon views are
 * added over the content and kept in fields, so a later show, close or exit can remove them.
 * Events pass through relay, which records full-screen closes, turns rewards into onAward and
 * forwards everything.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.module.NativeIconAdData;
import com.zeus.sdk.ad.params.AdParamCache;
import com.zeus.sdk.ad.splash.AdPauseState;
import com.zeus.sdk.ad.splash.SplashAdScheduler;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.stub.StandInAdNetwork;

import java.util.Map;

/**
 * 广告SDK入口
 */
public class AresAdSdk {

    private static final AresAdSdk INSTANCE = new AresAdSdk();

    /**
     * Set only by init and null before it; SplashCheckTask treats null as having no Activity.
     */
    private Activity activity;
    private IAdListener adListener;
    private IAdCallbackListener adCallbackListener;
    /**
     * Banner currently attached, or null; remove's null return clears it.
     */
    private View bannerView;
    private View iconView;

    // 转发广告事件；插屏、激励广告关闭后一分钟内不展示切入开屏
    private final IAdCallbackListener relay = new IAdCallbackListener() {
        @Override
        public void onAdCallback(AdType adType, AdCallbackType callbackType, String event) {
            if (callbackType == AdCallbackType.CLOSE_AD && (adType == AdType.INTERSTITIAL || adType == AdType.VIDEO)) {
                AdPauseState.suppressed = true;
                // The flag and time are static, so the most recent close sets the time.
                AdPauseState.suppressedTime = System.currentTimeMillis();
            }
            // The reward reaches IAdListener only after init and before exit; the network's event
            // string is passed on unchanged.
            if (callbackType == AdCallbackType.ON_REWARD && adListener != null) {
                adListener.onAward(event);
            }
            // Every event, including rewards and closes, is forwarded after the steps above.
            if (adCallbackListener != null) {
                adCallbackListener.onAdCallback(adType, callbackType, event);
            }
        }
    };

    public static AresAdSdk getInstance() {
        return INSTANCE;
    }

    /**
     * listener must be non-null, since onInitResult is called on it directly; it reports code 1
     * without waiting for the parameter request.
     */
    public void init(Activity activity, IAdListener listener) {
        this.activity = activity;
        this.adListener = listener;
        PluginTools.setApplication(activity.getApplication());
        new SplashAdScheduler();
        new AdParamCache().requestAdParams(getAdChannel());
        listener.onInitResult(1, "init success");
    }

    /**
     * Returns the Application stored by either init, not the Activity; null before any init.
     */
    public Context getContext() {
        return PluginTools.getApplication();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        adCallbackListener = listener;
    }

    public void showInterstitialAd(Activity activity, String event) {
        show(activity, AdType.INTERSTITIAL, "interstitialPosId", false, event, relay);
    }

    public void showBannerAd(Activity activity, int gravity, String event) {
        // Closing first keeps at most one banner attached, so a second show replaces the first.
        closeAd(AdType.BANNER);
        // Full width at a fixed height of 150 pixels, placed by the caller's gravity; a null view
        // from the network leaves bannerView null.
        bannerView = place(activity, show(activity, AdType.BANNER, "bannerPosId", false, event, relay),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150, gravity));
    }

    /**
     * Decides from the channel parameters alone, ignoring activity and event: a non-empty
     * videoPosId gives VIDEO, else a non-empty interstitialPosId gives INTERSTITIAL, else null.
     * Example: videoPosId "" and interstitialPosId "i-1" give INTERSTITIAL.
     */
    public AdType hasRewardAd(Activity activity, String event) {
        Map<String, String> params = AdParamCache.getAdParams(getAdChannel());
        if (params != null && !TextUtils.isEmpty(params.get("videoPosId"))) {
            return AdType.VIDEO;
        }
        if (params != null && !TextUtils.isEmpty(params.get("interstitialPosId"))) {
            return AdType.INTERSTITIAL;
        }
        return null;
    }

    public void showRewardAd(Activity activity, String event) {
        AdType adType = hasRewardAd(activity, event);
        if (adType != null) {
            // reward is true even for the interstitial fallback; with no usable position nothing
            // is shown and no callback fires.
            show(activity, adType, adType == AdType.VIDEO ? "videoPosId" : "interstitialPosId", true, event, relay);
        }
    }

    public void closeAd(AdType adType) {
        // Only BANNER is handled; other types do nothing here.
        if (adType == AdType.BANNER) {
            bannerView = remove(bannerView);
        }
    }

    public void showNativeIconAd(Activity activity, String pos, int width, int height, int x, int y,
                                 INativeIconAdListener listener) {
        hideNativeIconAd();
        // Sizes are pixels, with x and y as offsets from the top-left; width 64, height 48, x 10,
        // y 20 gives a 64x48 view at left 10, top 20.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);
        params.leftMargin = x;
        params.topMargin = y;
        // pos is sent as the event string; the position id comes from nativePosId.
        iconView = place(activity, show(activity, AdType.NATIVE, "nativePosId", false, pos, relay), params);
        // The listener hears exactly one result per call, synchronously: a show, or error -1 "no
        // fill" when the network returns no view.
        if (iconView != null) {
            listener.onAdShow(new NativeIconAdData());
        } else {
            listener.onAdError(-1, "no fill");
        }
    }

    public void hideNativeIconAd() {
        iconView = remove(iconView);
    }

    public void showSplashAd(Activity activity, IAdCallbackListener listener) {
        // The caller's listener gets splash events directly, bypassing relay, so splash closes
        // neither set AdPauseState nor reach the listener set by setAdCallbackListener.
        show(activity, AdType.SPLASH, "splashPosId", false, "splash", listener);
    }

    public boolean isIncludeAd() {
        // An unset or unrecognised ad_channel makes getAdChannel throw instead of returning false.
        return getAdChannel() != AdChannel.NONE;
    }

    public boolean showAdTip() {
        // Anything other than "true" in any letter case, including an unset setting, gives false.
        return Boolean.parseBoolean(InnerTools.getSetting("show_ad_tip"));
    }

    /**
     * Activity is kept, but both listeners are dropped, so later relay events reach neither.
     */
    public void exit() {
        closeAd(AdType.BANNER);
        hideNativeIconAd();
        adListener = null;
        adCallbackListener = null;
    }

    private static AdChannel getAdChannel() {
        // The setting must hold a constant name such as STANDIN_AD, not its value string such as
        // "standin"; otherwise valueOf throws IllegalArgumentException.
        return AdChannel.valueOf(InnerTools.getSetting("ad_channel"));
    }

    private static View show(Activity activity, AdType adType, String posKey, boolean reward, String event,
                             IAdCallbackListener listener) {
        // Parameters are read on every call, so a refreshed cache applies to the next show; with
        // none the network gets a null position id.
        Map<String, String> params = AdParamCache.getAdParams(getAdChannel());
        return StandInAdNetwork.show(activity, adType, params == null ? null : params.get(posKey), reward, event,
                listener);
    }

    private static View place(Activity activity, View view, FrameLayout.LayoutParams params) {
        if (view != null) {
            // addContentView layers the view over the existing content rather than replacing it.
            activity.addContentView(view, params);
        }
        return view;
    }

    private static View remove(View view) {
        // Views already detached are skipped; null is returned so callers clear their field in the
        // same assignment.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return null;
    }
}
