/*
 * Called once per paid product that AresPlatform.checkPay collects, with code 10.
 */
package com.zeus.sdk.base;

/**
 * 补单回调
 */
public interface AresPayListener {
    void onResult(int code, String msg);
}
