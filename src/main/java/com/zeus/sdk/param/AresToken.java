/*
 * Immutable holder for the login token that AresPlatform receives.
 */
package com.zeus.sdk.param;

/**
 * 登录令牌
 */
public class AresToken {

    private final String token;

    public AresToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
