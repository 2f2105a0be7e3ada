/*
 * Handles one channel's parameter reply: a body that parses to an AdParam with data is saved under
 * ad_param_ plus the channel value, and that channel's entry in paramCache is dropped. A body
 * without data and a request error are only logged, so earlier saved parameters stay in place.
 */
package com.zeus.sdk.ad.params;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.module.AdParam;
import com.zeus.sdk.ad.net.AdHttpRequester;
import com.zeus.sdk.ad.tool.AdPrefs;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.LogUtils;

/**
 * 广告参数请求结果：保存到本地，并清除内存中的旧参数
 */
final class AdParamResponseListener implements AdHttpRequester.Listener {

    private final AdChannel adChannel;

    AdParamResponseListener(AdParamCache cache, AdChannel adChannel) {
        this.adChannel = adChannel;
    }

    @Override
    public void onResponse(String response) {
        // Malformed JSON makes parseObject throw here, before anything is saved.
        AdParam model = JSON.parseObject(response, AdParam.class);
        if (model != null && model.getData() != null) {
            AdPrefs.putString(PluginTools.getApplication(), "ad_param_" + adChannel.getValue(), response);
            // Removed after the save, so the next lookup does not see the old in-memory copy.
            AdParamCache.paramCache.remove(adChannel);
            LogUtils.d(AdParamCache.TAG, adChannel + " ad params loaded");
        } else {
            LogUtils.e(AdParamCache.TAG, adChannel + " ad params empty:" + response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.e(AdParamCache.TAG, adChannel + " ad params error:" + error);
    }
}
