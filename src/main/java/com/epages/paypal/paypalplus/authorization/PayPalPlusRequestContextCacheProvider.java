/*
 * Builds the single Guava LoadingCache that maps credentials to request contexts and returns it
 * from each get() call. On a miss the nested loader asks the authorization service to create a new
 * token, and the result stays cached for a fixed time after it was written.
 */
package com.epages.paypal.paypalplus.authorization;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public class PayPalPlusRequestContextCacheProvider
    implements Provider<LoadingCache<PayPalPlusCredentials, PayPalPlusRequestContext>> {

    // Access tokens are cached for 15 minutes
    private static final int ACCESS_TOKEN_TTL_IN_MS = 15 * 60 * 1000;

    /**
     * Once about 1000 credential sets are held, Guava evicts entries that have not been used
     * recently, and each evicted set costs another token fetch when it is seen again.
     */
    private static final int MAX_CACHE_ENTRIES = 1000;

    private final LoadingCache<PayPalPlusCredentials, PayPalPlusRequestContext> cache;

    @Inject
    public PayPalPlusRequestContextCacheProvider(PayPalPlusAuthorizationService authorizationService) {
        // Expiry counts from the load, not the last read: a token loaded at minute 0 is reloaded
        // on the first read after minute 15, however often it was read in between.
        cache = CacheBuilder.newBuilder()
                .expireAfterWrite(ACCESS_TOKEN_TTL_IN_MS, TimeUnit.MILLISECONDS)
                .maximumSize(MAX_CACHE_ENTRIES)
                .build(new AccessTokenCacheLoader(authorizationService));
    }

    @Override
    public LoadingCache<PayPalPlusCredentials, PayPalPlusRequestContext> get() {
        return cache;
    }

    private static final class AccessTokenCacheLoader
            extends CacheLoader<PayPalPlusCredentials, PayPalPlusRequestContext> {

        private final PayPalPlusAuthorizationService authorizationService;

        public AccessTokenCacheLoader(PayPalPlusAuthorizationService authorizationService) {
            this.authorizationService = authorizationService;
        }

        @Override
        public PayPalPlusRequestContext load(PayPalPlusCredentials credentials) {
            return authorizationService.createAuthorization(credentials);
        }
    }
}
