/*
 * Access token request whose body is the raw payload string, not JSON built from the object.
 */
package com.epages.paypal.paypalplus.dto.accesstoken;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;

public class AccessTokenRequest extends PayPalBaseRequest {

    @Override
    public String getRequestBody() {
        return getPayload();
    }

}
