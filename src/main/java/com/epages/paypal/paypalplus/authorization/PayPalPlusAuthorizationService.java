package com.epages.paypal.paypalplus.authorization;

/**
 * Implementations return null instead of throwing when PayPal yields no access token.
 */
public interface PayPalPlusAuthorizationService {

    /**
     * Retrieves a PayPal access token, from the cache if present
     *
     * @param credentials PayPal API credentials
     * @return The request context of PayPal API requests
     */
    PayPalPlusRequestContext getAuthorization(PayPalPlusCredentials credentials);

    /**
     * Retrieves a new PayPal access token
     *
     * @param credentials PayPal API credentials
     * @return The request context of PayPal API requests
     */
    PayPalPlusRequestContext createAuthorization(PayPalPlusCredentials credentials);
}
