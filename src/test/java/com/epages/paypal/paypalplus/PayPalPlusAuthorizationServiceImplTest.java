/*
 * Tests PayPalPlusAuthorizationServiceImpl with a fixed config and a recording token service. Each
 * token call copies the HTTP configuration it received into usedConfiguration, which shows the
 * tests which mode was chosen. The fake grants a first-party token only for the secret shop-secret
 * and always grants a third-party one.
 */
package com.epages.paypal.paypalplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationServiceImpl;
import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;
import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.webservices.accesstoken.AccessTokenService;
import com.paypal.base.rest.APIContext;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PayPalPlusAuthorizationServiceImplTest {

    /**
     * Later calls overwrite earlier keys, so after each authorize the mode entry reflects that
     * call.
     */
    private final Map<String, String> usedConfiguration = new HashMap<>();

    private final PayPalPlusConfig config = new PayPalPlusConfig() {
        @Override
        public Map<String, String> getPayPalSdkConfiguration() {
            return new HashMap<>();
        }

        @Override
        public String getEndpoint() {
            return null;
        }
    };

    private final AccessTokenService tokenService = new AccessTokenService() {
        @Override
        public String getFirstPartyAccessToken(PayPalPlusCredentials credentials, Map<String, String> httpConfiguration) {
            usedConfiguration.putAll(httpConfiguration);
            return "shop-secret".equals(credentials.getProviderClientSecret()) ? "Bearer first" : null;
        }

        @Override
        public String getThirdPartyAccessToken(PayPalPlusCredentials credentials, Map<String, String> httpConfiguration) {
            usedConfiguration.putAll(httpConfiguration);
            return "Bearer third";
        }
    };

    /**
     * The service's first constructor argument is null here. The fifth credential argument is the
     * attribution id that the APIContext must later send as a header.
     */
    private PayPalPlusRequestContext authorize(String secret, String merchantClientId, boolean isTestTransaction) {
        return new PayPalPlusAuthorizationServiceImpl(null, config, tokenService)
                .createAuthorization(new PayPalPlusCredentials("shop", secret, merchantClientId, isTestTransaction, "ePages"));
    }

    @Test
    void testTransactionsGoToTheSandboxAndOthersToLive() {
        // isTestTransaction true selects mode sandbox. False selects live, both in the map handed
        // to the token service and in the APIContext configuration.
        assertEquals("Bearer first", authorize("shop-secret", "", true).getAccessToken());
        assertEquals("sandbox", usedConfiguration.get("mode"));

        APIContext apiContext = authorize("shop-secret", "", false).getAPIContext();
        assertEquals("live", usedConfiguration.get("mode"));
        assertEquals("live", apiContext.getConfigurationMap().get("mode"));
        assertEquals("Bearer first", apiContext.getAccessToken());
        // The APIContext also carries the token and sends the attribution id in the
        // PayPal-Partner-Attribution-Id header.
        assertEquals("ePages", apiContext.getHTTPHeaders().get("PayPal-Partner-Attribution-Id"));
    }

    @Test
    void aMerchantClientIdAsksForAThirdPartyTokenAndARefusalGivesNoContext() {
        // A non-empty merchant client id leads to the third-party token. With an empty one and a
        // refused secret, createAuthorization returns null.
        assertEquals("Bearer third", authorize("shop-secret", "merchant", true).getAccessToken());
        assertNull(authorize("wrong", "", true));
    }
}
