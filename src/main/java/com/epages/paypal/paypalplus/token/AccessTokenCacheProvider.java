/*
 * Builds one Guava loading cache of PayPal OAuth access tokens keyed by client id and secret, and
 * hands it out through a javax.inject Provider. On a cache miss the nested loader asks PayPal for
 * a token using the SDK configuration from the injected config. Entries expire fifteen minutes
 * after being written, and the cache holds at most 1,000 keys. get returns the same instance on
 * every call, so all consumers share the cached tokens.
 */
package com.epages.paypal.paypalplus.token;

import com.epages.paypal.paypalplus.PayPalPlusConfig;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.paypal.base.exception.OAuthException;
import com.paypal.base.rest.OAuthTokenCredential;
import com.paypal.base.rest.PayPalRESTException;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccessTokenCacheProvider implements Provider<LoadingCache<PayPalKey, AccessToken>> {

    private static final Logger log = LoggerFactory.getLogger(AccessTokenCacheProvider.class);

    /**
     * Counted from when the entry was loaded, not from its last read: 15 * 60 * 1000 = 900,000 ms.
     */
    private static final int ACCESS_TOKEN_TTL_IN_MS = 15 * 60 * 1000; // 15min
    private static final int MAX_CACHE_ENTRIES = 1_000;

    private final LoadingCache<PayPalKey, AccessToken> cache;

    @Inject
    public AccessTokenCacheProvider(final PayPalPlusConfig config) {
        this.cache = CacheBuilder.newBuilder().expireAfterWrite(ACCESS_TOKEN_TTL_IN_MS, TimeUnit.MILLISECONDS)
                .maximumSize(MAX_CACHE_ENTRIES)
                .build(new AccessTokenCacheLoader(config));
    }

    @Override
    public LoadingCache<PayPalKey, AccessToken> get() {
        return cache;
    }

    private static final class AccessTokenCacheLoader extends CacheLoader<PayPalKey, AccessToken> {

        private final PayPalPlusConfig config;

        public AccessTokenCacheLoader(PayPalPlusConfig config) {
            this.config = config;
        }

        @Override
        public AccessToken load(PayPalKey key) throws OAuthException {
            final OAuthTokenCredential credential = new OAuthTokenCredential(key.getClientId(), key
                    .getClientSecret(), config.getPayPalSdkConfiguration());

            try {
                return new AccessToken(credential.getAccessToken());
            } catch (PayPalRESTException e) {
                log.error("Token creation failed. ResponseCode: {}, Message: {}", e.getResponsecode(),
                        e.getMessage());
                // The failed load is not stored, so the next lookup for the same key retries. The
                // cause stays attached for callers of the cache.
                throw new OAuthException("", e);
            }
        }
    }
}
