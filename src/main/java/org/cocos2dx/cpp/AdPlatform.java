/*
 * Bridges the game's integer ad requests to AresAdSdk. initMeta registers an init listener with
 * empty methods, plus a callback listener that reports reward and close events back to
 * AppActivity. showAD dispatches on the AD_Type constants. Icon show and hide report their status
 * to AppActivity._activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.view.Gravity;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.module.NativeIconAdData;

/**
 * 广告平台
 */
public class AdPlatform
{
	
	/**
	 * Values matched by showAD. AD_Type_Icon has no branch there; icons go through showIcon.
	 */
	public static final int AD_Type_Interstital = 0;
	public static final int AD_Type_Banner = 1;
	public static final int AD_Type_Incentive = 2;
	public static final int AD_Type_Icon = 3;
	
	public static void initMeta(final Activity activity) {
		AresAdSdk.getInstance().init(activity, new IAdListener() {
			@Override
			public void onAward(final String event) {

			}

			@Override
			public void onInitResult(final int code, final String msg) {

			}

		});

		AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
			@Override
			public void onAdCallback(final AdType adType, final AdCallbackType adCallBackType, final String eventType) {
				// A reward counts only when eventType equals AppActivity.incentive_eventType.
				// VIDEO reports 1 and INTERSTITIAL reports 0; other types report nothing.
				if (adCallBackType == AdCallbackType.ON_REWARD && eventType != null) {
					if (eventType.equals(AppActivity.incentive_eventType)) {
						if (adType == AdType.VIDEO) {
							AppActivity.finishedWatchInspirationAd(1);
						} else if (adType == AdType.INTERSTITIAL) {
							AppActivity.finishedWatchInspirationAd(0);
						}
					}
				}
				
				// Handled separately from the reward test, so a close is forwarded whatever the
				// event type.
				if (adCallBackType == AdCallbackType.CLOSE_AD) {
					AppActivity.closeAd(adType);
				}
			}
		});
	}
	
	public static void onDestroy()
	{
		AresAdSdk.getInstance().exit();
	}
	
	/**
	 * An aType with no matching constant does nothing.
	 */
	public static void showAD(Activity activity, final int aType, final String aIndex)
	{		
		//插页广告
		if (aType == AD_Type_Interstital){
			AresAdSdk.getInstance().showInterstitialAd(activity, aIndex);
		}
		//Banner广告
		else if (aType == AD_Type_Banner){
			AresAdSdk.getInstance().showBannerAd(activity, Gravity.BOTTOM, aIndex);
		}
		//激励广告
		else if (aType == AD_Type_Incentive){
			// The reward ad shows only when AppActivity allows this index and hasRewardAd returns
			// VIDEO or INTERSTITIAL. hasRewardAd may be called twice; both branches make the same
			// call.
			if(AppActivity.isHaveInspiration(aIndex)) {
				if( AresAdSdk.getInstance().hasRewardAd(activity, aIndex) == AdType.VIDEO){
					AresAdSdk.getInstance().showRewardAd(activity, aIndex);
				} else if (AresAdSdk.getInstance().hasRewardAd(activity, aIndex) == AdType.INTERSTITIAL){
					AresAdSdk.getInstance().showRewardAd(activity, aIndex);
				}
			}
		}
	}
	
	public static void closeAd(AdType adType)
	{
		AresAdSdk.getInstance().closeAd(adType);
	}
	
	public static void showIcon(Activity activity, int pX, int pY, final int width, final int height)
	{		
		// Uses the fixed position id "icon". A show reports status 1 and an error reports 0.
		AresAdSdk.getInstance().showNativeIconAd(activity, "icon", width, height, pX, pY,new INativeIconAdListener() {
			@Override
			public void onAdShow(NativeIconAdData nativeIconAdData) {
                AppActivity._activity.onRefreshIconAdStute(1);
			}
			
			@Override
			public void onAdError(int code, String msg) {
                AppActivity._activity.onRefreshIconAdStute(0);
			}
		});
	}
	
	public static void hideIcon()
	{		
		AresAdSdk.getInstance().hideNativeIconAd();
		// Status 0 is reported right after the hide call, without waiting for any callback.
		AppActivity._activity.onRefreshIconAdStute(0);
	}
}
