/*
 * Returns access tokens for a client id and secret from the injected shared cache, so repeated
 * requests with the same credentials reuse one token until it expires.
 */
package com.epages.paypal.paypalplus.token;

import com.google.common.cache.LoadingCache;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AccessTokenServiceImpl implements AccessTokenService {

    private final LoadingCache<PayPalKey, AccessToken> cache;

    @Inject
    public AccessTokenServiceImpl(final LoadingCache<PayPalKey, AccessToken> cache) {
        this.cache = cache;
    }

    @Override
    @Nullable
    public AccessToken createToken(final String clientId, final String clientSecret) {

        // Any failure, including a failed PayPal load or a null id or secret rejected by
        // PayPalKey, yields null instead of an exception.
        try {
            return cache.getUnchecked(new PayPalKey(clientId, clientSecret));
        } catch (Exception e) {
            return null;
        }
    }
}
