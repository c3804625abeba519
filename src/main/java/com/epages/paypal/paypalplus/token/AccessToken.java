/*
 * Immutable holder of one access token string, set once in the constructor; null is accepted.
 */
package com.epages.paypal.paypalplus.token;

public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
