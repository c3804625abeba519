/*
 * Asks the plugin, with partner credentials, for a merchant's status by tracking id, and checks
 * the JSON it relays from the PayPal side. The OAuth integration in that JSON is parsed with
 * Jackson into the plugin's own DTOs. A second test covers the status codes for a missing and an
 * unknown tracking id.
 */
package com.epages.paypal.paypalplus;

import static com.epages.paypal.paypalplus.PluginHarness.PARTNER;
import static com.epages.paypal.paypalplus.PluginHarness.callJson;
import static com.epages.paypal.paypalplus.PluginHarness.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.epages.paypal.paypalplus.dto.getmerchantstatus.OAuthCredentials;
import com.epages.paypal.paypalplus.dto.getmerchantstatus.OAuthIntegration;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MerchantStatusTest {

    private static final String PATH = "payments/paypalplus/merchantstatus";

    @BeforeAll
    static void start() throws Exception {
        PluginHarness.start();
    }

    @Test
    void statusOfTheMerchantWithTheTrackingId() throws Exception {
        HttpResponse<String> response = callJson("POST", PATH,
                "{\"providerPayPalAccountId\":\"PARTNER-ACCOUNT-1\",\"trackingId\":\"shop-4711\"}", PARTNER);

        assertEquals(200, response.statusCode(), response.body());
        JsonObject status = json(response.body()).getAsJsonObject();
        assertEquals("MERCHANT-1", status.get("merchant_id").getAsString());
        assertEquals("shop-4711", status.get("tracking_id").getAsString());
        // Unknown properties are ignored, so only the fields the DTO maps are read. The first
        // integration's first credential carries the partner and merchant client ids.
        OAuthIntegration integration = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).readValue(
                status.getAsJsonArray("oauth_integrations").get(0).toString(), OAuthIntegration.class);
        OAuthCredentials credentials = integration.getoAuthCredential().get(0);
        assertEquals("partner-client-id", credentials.getPartnerClientId());
        assertEquals("merchant-client-id", credentials.getMerchantClientId());
    }

    @Test
    void missingTrackingIdIsABadRequestAndAnUnknownOneABadGateway() throws Exception {
        // The plugin rejects a missing trackingId with 400, while an id that PayPal does not know
        // becomes 502.
        assertEquals(400, callJson("POST", PATH, "{\"providerPayPalAccountId\":\"PARTNER-ACCOUNT-1\"}", PARTNER).statusCode());
        assertEquals(502, callJson("POST", PATH,
                "{\"providerPayPalAccountId\":\"PARTNER-ACCOUNT-1\",\"trackingId\":\"unknown\"}", PARTNER).statusCode());
    }
}
