package com.epages.paypal.paypalplus.webservices.accesstoken;

import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;

import java.util.Map;

public interface AccessTokenService {

    /**
     * Retrieves an access token for the provider's own PayPal account
     *
     * @param credentials PayPal API credentials
     * @param httpConfiguration SDK configuration map
     * @return the Authorization header value, or null if PayPal refused the credentials
     */
    String getFirstPartyAccessToken(PayPalPlusCredentials credentials, Map<String, String> httpConfiguration);

    /**
     * Retrieves an access token for the merchant that granted the provider third party access
     *
     * @param credentials PayPal API credentials
     * @param httpConfiguration SDK configuration map
     * @return the Authorization header value, or null if PayPal refused the credentials
     */
    String getThirdPartyAccessToken(PayPalPlusCredentials credentials, Map<String, String> httpConfiguration);
}
