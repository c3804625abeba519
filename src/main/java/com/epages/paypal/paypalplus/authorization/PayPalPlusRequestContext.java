/*
 * Holds, in final fields set once by the constructor, an access token string and the SDK
 * APIContext built around it; this object is the value cached per set of credentials.
 */
package com.epages.paypal.paypalplus.authorization;

import com.paypal.base.rest.APIContext;

import javax.validation.constraints.NotNull;

public class PayPalPlusRequestContext {

    @NotNull
    private final String accessToken;

    @NotNull
    private final APIContext apiContext;

    public PayPalPlusRequestContext(String accessToken, APIContext apiContext) {
        this.accessToken = accessToken;
        this.apiContext = apiContext;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public APIContext getAPIContext() {
        return apiContext;
    }
}
