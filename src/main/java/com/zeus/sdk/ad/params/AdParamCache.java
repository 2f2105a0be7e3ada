/*
 * Resolves per-channel ad parameter maps through two layers. The first is a static in-memory map.
 * On a miss, the second is a JSON string in preferences under a key built from the channel value,
 * which is parsed into an AdParam and flattened into fixed string keys. A parsed result is put
 * back in memory, so later lookups skip the preferences read. requestAdParams builds a query URL
 * and passes the response, with this instance and the channel, to AdParamResponseListener;
 * getAdParams itself only reads preferences.
 */
package com.zeus.sdk.ad.params;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.module.AdParam;
import com.zeus.sdk.ad.net.AdHttpRequester;
import com.zeus.sdk.ad.tool.AdPrefs;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告参数缓存
 */
public class AdParamCache {

    static final String TAG = AdParamCache.class.getName();

    /**
     * Shared by all callers and keyed by channel, with an initial capacity of two. Entries are
     * only added here, never removed, so once a channel is cached a later change to its stored
     * string is not seen by getAdParams. HashMap is not synchronized.
     */
    static Map<AdChannel,Map<String,String>> paramCache = new HashMap<>(2);

    /**
     * 获取指定渠道广告参数
     * @param channel 广告渠道
     * @return Map<String, String> 广告参数
     */
    public static Map<String, String> getAdParams(AdChannel channel) {
        // Stays null for a null or NONE channel, an empty stored string, or a model without data.
        // A null result is not cached, so the next call reads preferences again.
        Map<String, String> adParams = null;
        if (channel != null && channel != AdChannel.NONE) {
            if (paramCache != null) {
                adParams = paramCache.get(channel);
            }
            if (adParams == null) { // 内存缓存中没有就读取本地保存的参数
                // For example, a channel whose getValue() is "x" reads the key "ad_param_x".
                String cacheKey = "ad_param_" + channel.getValue();
                String data = AdPrefs.getString(PluginTools.getApplication(), cacheKey);
                if (!TextUtils.isEmpty(data)) {
                    AdParam model = JSON.parseObject(data, AdParam.class);
                    if (model != null) {
                        adParams = buildParams(model);
                    }
                }
                if (paramCache != null && adParams != null) {
                    paramCache.put(channel, adParams);
                }
            }
        }
        return adParams;
    }

    /**
     * 构建广告参数
     * @param adParam 广告参数
     * @return Map<String, String> 广告参数
     */
    private static Map<String, String> buildParams(AdParam adParam) {
        // Values are copied as they are, so a field missing from the JSON maps its key to null
        // rather than leaving the key out.
        if (adParam != null && adParam.getData() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("adAppId", adParam.getData().getCpAppId());
            params.put("splashPosId", adParam.getData().getSplashId());
            params.put("splashAdTitle", adParam.getData().getSplashTitle());
            params.put("splashAdDesc", adParam.getData().getSplashDesc());
            params.put("bannerPosId", adParam.getData().getBannerId());
            params.put("interstitialPosId", adParam.getData().getInterstitialId());
            params.put("videoPosId", adParam.getData().getVideoId());
            params.put("nativePosId", adParam.getData().getNativeId());

            return params;
        }
        return null;
    }

    /**
     * Does nothing when packaging is needed, the network is unavailable, or the channel is null,
     * NONE or HERMES_AD.
     */
    public final void requestAdParams(AdChannel adChannel) {
        if (!PluginTools.isNeedPackage() && PluginTools.isNetworkAvailable() && adChannel != null
                && adChannel != AdChannel.NONE && adChannel != AdChannel.HERMES_AD) {
            LogUtils.d(TAG, "load " + PluginTools.getChannel() + " channel's " + adChannel + " ad params");
            String urlPath = InnerTools.getUrl("load_ad_param");
            // A URL configured under "load_ad_param" wins; otherwise the default path is passed
            // through fixUrl.
            if (TextUtils.isEmpty(urlPath)) {
                urlPath = PluginTools.fixUrl("/yunsdk/admgmt/client/channel/loadAdParam");
            }
            // Builds the query from the app key, the app channel and the ad channel value, giving
            // the form path?appKey=K&channel=C&adChannel=V.
            String loadUrl = urlPath + "?appKey=" + PluginTools.getAresAppKey()
                    + "&channel=" + PluginTools.getChannel()
                    + "&adChannel=" + adChannel.getValue();
            AdHttpRequester.request(loadUrl, new AdParamResponseListener(this, adChannel));
        }
    }
}
