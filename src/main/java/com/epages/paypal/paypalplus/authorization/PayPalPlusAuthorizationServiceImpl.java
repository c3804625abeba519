/*
 * Produces PayPalPlusRequestContext objects that carry an access token and a configured SDK
 * APIContext. getAuthorization reads through the shared LoadingCache, whose loader calls
 * createAuthorization on a miss; createAuthorization builds the SDK settings map, picks the
 * first-party or third-party token call, and wraps the token together with those settings and the
 * attribution header. Both methods return null when no token is obtained.
 */
package com.epages.paypal.paypalplus.authorization;

import com.epages.paypal.paypalplus.PayPalPlusConfig;
import com.epages.paypal.paypalplus.webservices.accesstoken.AccessTokenService;
import com.google.common.cache.CacheLoader.InvalidCacheLoadException;
import com.google.common.cache.LoadingCache;
import com.paypal.base.rest.APIContext;
import com.paypal.base.sdk.info.SDKVersionImpl;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PayPalPlusAuthorizationServiceImpl implements PayPalPlusAuthorizationService {

    private static final String ATTRIBUTION_ID_HEADER = "PayPal-Partner-Attribution-Id";

    private final LoadingCache<PayPalPlusCredentials, PayPalPlusRequestContext> cache;

    private final PayPalPlusConfig config;

    private final AccessTokenService tokenService;

    @Inject
    public PayPalPlusAuthorizationServiceImpl(
            LoadingCache<PayPalPlusCredentials, PayPalPlusRequestContext> cache,
            PayPalPlusConfig config,
            AccessTokenService tokenService) {
        this.cache = cache;
        this.config = config;
        this.tokenService = tokenService;
    }

    @Nullable
    @Override
    public PayPalPlusRequestContext getAuthorization(PayPalPlusCredentials credentials) {
        // Guava does not store a null load result, so after a failed fetch the next call with the
        // same credentials tries again; runtime exceptions thrown while loading are not caught
        // here and surface wrapped in UncheckedExecutionException.
        try {
            return cache.getUnchecked(credentials);
        } catch (InvalidCacheLoadException e) {
            // the loader returned null: no access token could be obtained
            return null;
        }
    }

    @Nullable
    @Override
    public PayPalPlusRequestContext createAuthorization(PayPalPlusCredentials credentials) {
        String accessToken = null;
        Map<String, String> httpConfiguration = createHttpConfiguration(credentials);

        // A non-empty merchantClientId marks third-party credentials; when that header is absent
        // it defaults to an empty string and the first-party call is used.
        if (credentials.isThirdParty()) {
            accessToken = tokenService.getThirdPartyAccessToken(credentials, httpConfiguration);
        } else {
            accessToken = tokenService.getFirstPartyAccessToken(credentials, httpConfiguration);
        }

        if (accessToken != null) {
            return createRequestContext(accessToken, credentials.getPayPalPartnerAttributionId(), httpConfiguration);
        } else {
            return null;
        }
    }

    private Map<String, String> createHttpConfiguration(PayPalPlusCredentials credentials) {
        Map<String, String> httpConfiguration = config.getPayPalSdkConfiguration();

        if (credentials.isTestMode()) {
            // The credentials' test flag always overwrites any mode value taken from
            // PayPalPlus.Mode in the configuration map.
            httpConfiguration.put("mode", "sandbox");
        } else {
            httpConfiguration.put("mode", "live");
        }

        return httpConfiguration;
    }

    private PayPalPlusRequestContext createRequestContext(String accessToken,
                                                          String payPalPartnerAttributionId,
                                                          Map<String, String> httpConfiguration) {
        APIContext apiContext = new APIContext(accessToken);
        apiContext.setConfigurationMap(httpConfiguration);
        apiContext.setSdkVersion(new SDKVersionImpl());
        apiContext.setMaskRequestId(true);

        // A new APIContext may have no header map yet, so one is created before the attribution
        // header is added.
        if (apiContext.getHTTPHeaders() == null) {
            apiContext.setHTTPHeaders(new HashMap<String, String>());
        }

        apiContext.getHTTPHeaders().put(ATTRIBUTION_ID_HEADER, payPalPartnerAttributionId);

        return new PayPalPlusRequestContext(accessToken, apiContext);
    }
}
