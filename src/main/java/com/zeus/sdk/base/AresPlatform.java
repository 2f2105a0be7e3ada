/*
 * Platform entry: init saves the listener and Application and reports init code 1 at once. It then
 * requests the login URL and reports login code 4 with a token also stored through TokenManager,
 * or 5 on an empty token or a request error. pay forwards StandInBilling's result code with the
 * product id, and checkPay reports 10 for each id that takePaid returns.
 */
package com.zeus.sdk.base;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.zeus.sdk.ad.net.AdHttpRequester;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.user.token.TokenManager;
import com.zeus.stub.StandInBilling;

/**
 * 平台SDK：初始化、登录、支付及补单
 */
public class AresPlatform {

    private static final AresPlatform INSTANCE = new AresPlatform();

    private AresInitListener listener;

    public static AresPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, final AresInitListener listener) {
        this.listener = listener;
        PluginTools.setApplication(activity.getApplication());
        listener.onInitResult(1, "init success");
        AdHttpRequester.request(PluginTools.fixUrl("/yunsdk/client/user/login"), new AdHttpRequester.Listener() {
            @Override
            public void onResponse(String response) {
                // A body that is not a JSON object makes parsing throw here, so no login result is
                // sent.
                String token = JSON.parseObject(response).getString("token");
                if (TextUtils.isEmpty(token)) {
                    listener.onLoginResult(5, null);
                } else {
                    TokenManager.setToken(PluginTools.getApplication(), token);
                    listener.onLoginResult(4, new AresToken(token));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onLoginResult(5, null);
            }
        });
    }

    public void pay(Activity activity, PayParams payParams) {
        // Needs init first, because the listener field is null until then.
        listener.onPayResult(StandInBilling.pay(payParams), payParams.getProductId());
    }

    public void checkPay(AresPayListener payListener) {
        for (String productId : StandInBilling.takePaid()) {
            payListener.onResult(10, productId);
        }
    }
}
