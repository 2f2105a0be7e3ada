/*
 * Callbacks from AresPlatform, which sends code 1 for init and 4 or 5 for login.
 */
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

/**
 * 初始化、登录及支付回调
 */
public interface AresInitListener {
    void onInitResult(int code, String msg);

    void onLoginResult(int code, AresToken token);

    void onSwitchAccount(AresToken token);

    void onLogout();

    void onPayResult(int code, String msg);
}
