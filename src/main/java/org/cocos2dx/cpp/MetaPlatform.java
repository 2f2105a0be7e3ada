/*
 * A static bridge from the game activity to AresSDK and AresPlatform. Lifecycle methods forward
 * one-to-one. initMeta registers listeners that only log, except that payment results are reported
 * to AppActivity. buyPurchaseItem records productId in m_ProductId and then starts a payment;
 * onPayResult maps the SDK code to a Result_ value and reports it with that remembered id. Because
 * m_ProductId holds one id, a second purchase started before the first result arrives overwrites
 * it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

/**
 * 平台SDK接入：初始化、支付及生命周期转发
 */
public class MetaPlatform
{
	/**
	 * The product of the latest buyPurchaseItem call, read by onPayResult when reporting.
	 */
	private static String m_ProductId = "";
	
	/**
	 * Result codes passed to AppActivity.purchaseItemComplete.
	 */
	public static final int Result_Success = 0;
	public static final int Result_Failure = 1;
	public static final int Result_Cancel  = 2;
	
	public static final int MP_BUY = 1;
	public static final int MP_RESTORE = 2;

	public static void onDestroy(){
        AresSDK.getInstance().onDestroy();
	}
	
	public static void onResume(){
        AresSDK.getInstance().onResume();
	}
	
	public static void onPause(){
        AresSDK.getInstance().onPause();
	}
	
	public static void onStop(){
        AresSDK.getInstance().onStop();
	}
	
	public static void onRestart(){
        AresSDK.getInstance().onRestart();
	}
	
	public static void onStart(){
        AresSDK.getInstance().onStart();
	}
	
	public static void initMeta(final Activity activity) {
        AresPlatform.getInstance().init(activity, new AresInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                Log.d("MainActivity", "init result.code:" + code + ";msg:" + msg);
                // Codes 1 and 2 are logged; other codes are ignored.
                switch (code) {
                    case 1:
                        Log.d("LoginResult", "初始化成功");
                        break;
                    case 2:
                        Log.d("LoginResult", "初始化失败");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginResult(int code, AresToken token) {
                // Codes 4 and 5 are only logged; the token is not used.
                switch (code) {
                    case 4:
                        Log.d("LoginResult", "进入游戏服");
                        break;
                    case 5:
                        Log.d("LoginResult", "登录失败");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSwitchAccount(AresToken token) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onPayResult(int code, String msg) {
                Log.d("MainActivity", "pay result. code:" + code + ";msg:" + msg);
                // Maps 10 to Success, 11 and 34 to Failure, and 33 to Cancel. Any other code sends
                // no report to AppActivity.
                switch (code) {
                    case 10:
                        AppActivity.purchaseItemComplete(Result_Success, m_ProductId);
                        Log.d("PayResult", "支付成功");
                        break;
                    case 11:
                        AppActivity.purchaseItemComplete(Result_Failure, m_ProductId);
                        Log.d("PayResult", "支付失败");
                        break;
                    case 33:
                        AppActivity.purchaseItemComplete(Result_Cancel, m_ProductId);
                        Log.d("PayResult", "支付取消");
                        break;
                    case 34:
                        AppActivity.purchaseItemComplete(Result_Failure, m_ProductId);
                        Log.d("PayResult", "未知错误");
                        break;
                    default:
                        break;
                }
            }
        });
	}
	
	public static void checkPay(final Activity activity){

        AresPlatform.getInstance().checkPay(new AresPayListener() {
            @Override
            public void onResult(int code, String msg) {
                AsyncHttpClient.log.d("onResult", "code = " + code + ", msg = " + msg);

                // Reported as Result_Success, with msg taking the place of the product id.
                AppActivity.purchaseItemComplete(Result_Success, msg);
            }
        });
	}
	
	public static void onConfigurationChanged(final Configuration newConfig){
		AresSDK.getInstance().onConfigurationChanged(newConfig);
	}
	
	public static void onActivityResult(final int requestCode, final int resultCode, final Intent data){
		AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	public static void onNewIntent(final Intent intent){
		AresSDK.getInstance().onNewIntent(intent);
	}
	
	public static void onCreate(){
		AresSDK.getInstance().onCreate();
	}
	
	public static void exitSDK(){
		// Calls the ad SDK's exit, the same call AdPlatform.onDestroy makes.
		AresAdSdk.getInstance().exit();
	}
	
	public static void buyPurchaseItem(final Activity activity, final String productId, final String productName, final String productDesc, final int price){
    	Log.i("buyPurchaseItem___", "productId:" + productId + ", productName:" + productName);
		// Must be set before pay starts, so the callback reports the right product.
		m_ProductId = productId;
		//支付
        PayParams payParams = new PayParams();
        payParams.setProductId(productId);
        payParams.setProductName(productName);
        payParams.setProductDesc(productDesc);
        // Price is passed as the int given. The buy count is always 1.
        payParams.setPrice(price);
        payParams.setBuyNum(1);
        AresPlatform.getInstance().pay(activity, payParams);
	}
	
	public static boolean canShowAd(final Activity activity, final String adid) {
		// The answer depends only on isIncludeAd(), so it is the same for every activity and ad
		// id.
		return AresAdSdk.getInstance().isIncludeAd();
	}
	
	// 获取是否展示广告提示
	public static boolean canShowAdTip(final Activity activity) {
		return	AresAdSdk.getInstance().showAdTip();
	}
	
	protected static String getChangleName() {
		return SdkTools.getChannelName();
	}
	
	public static void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		AresSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}
}
