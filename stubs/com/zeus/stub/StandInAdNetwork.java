/*
 * Stand-in for the ad network (an ad service, not rebuilt): no position id is no fill; full-screen ads are
 * shown, rewarded when asked, and closed at once; banner and icon are plain solid placeholder views.
 */
package com.zeus.stub;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;

public final class StandInAdNetwork {

    public static View show(Activity activity, AdType adType, String posId, boolean reward, String event,
                            IAdCallbackListener listener) {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdCallback(adType, AdCallbackType.AD_ERROR, event);
            return null;
        }
        listener.onAdCallback(adType, AdCallbackType.SHOW_AD, event);
        if (adType == AdType.BANNER || adType == AdType.NATIVE) {
            View view = new View(activity);
            view.setBackgroundColor(adType == AdType.BANNER ? Color.BLUE : Color.YELLOW);
            return view;
        }
        if (reward) {
            listener.onAdCallback(adType, AdCallbackType.ON_REWARD, event);
        }
        listener.onAdCallback(adType, AdCallbackType.CLOSE_AD, event);
        return null;
    }
}
