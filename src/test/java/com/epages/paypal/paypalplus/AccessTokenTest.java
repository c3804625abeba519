/*
 * Exercises the plugin's access-token endpoint over HTTP through PluginHarness. Credentials travel
 * as request headers, and the accessToken field of the JSON answer is compared across calls. The
 * tests cover first-party caching, third-party tokens chosen by a merchant client id header, and
 * the status codes for a wrong or missing credential.
 */
package com.epages.paypal.paypalplus;

import static com.epages.paypal.paypalplus.PluginHarness.PARTNER;
import static com.epages.paypal.paypalplus.PluginHarness.SHOP;
import static com.epages.paypal.paypalplus.PluginHarness.call;
import static com.epages.paypal.paypalplus.PluginHarness.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AccessTokenTest {

    private static final String PATH = "payments/paypalplus/accesstoken";

    @BeforeAll
    static void start() throws Exception {
        PluginHarness.start();
    }

    /**
     * Any status other than 200 fails the calling test, with the body as the message, so callers
     * only ever get a token string back.
     */
    private static String token(String... headers) throws Exception {
        HttpResponse<String> response = call("GET", PATH, null, null, headers);
        assertEquals(200, response.statusCode(), response.body());
        return json(response.body()).getAsJsonObject().get("accessToken").getAsString();
    }

    @Test
    void firstPartyTokenIsIssuedOnceAndThenServedFromTheCache() throws Exception {
        String token = token(SHOP);

        assertTrue(token.startsWith("Bearer A21"), token);
        assertEquals(token, token(SHOP));
    }

    @Test
    void thirdPartyTokenIsIssuedForTheMerchant() throws Exception {
        // Copies PARTNER with two free slots and fills them with one more header pair, so the
        // request carries merchantClientId on top of the partner credentials.
        String[] thirdParty = Arrays.copyOf(PARTNER, PARTNER.length + 2);
        thirdParty[PARTNER.length] = "merchantClientId";
        thirdParty[PARTNER.length + 1] = "merchant-client-id";

        String token = token(thirdParty);

        assertTrue(token.startsWith("Bearer A21"), token);
        // The merchant token must differ from the partner's own first-party token. A merchant id
        // that has no grant on the PayPal side must then be refused with 401.
        assertNotEquals(token(PARTNER), token);
        thirdParty[PARTNER.length + 1] = "merchant-without-grant";
        assertEquals(401, call("GET", PATH, null, null, thirdParty).statusCode());
    }

    @Test
    void wrongSecretIsUnauthorizedAndMissingClientIdIsBadRequest() throws Exception {
        // Index 3 is the value of the providerClientSecret pair. Cloning keeps the shared SHOP
        // array intact for the other tests.
        String[] wrongSecret = SHOP.clone();
        wrongSecret[3] = "wrong";

        assertEquals(401, call("GET", PATH, null, null, wrongSecret).statusCode());
        // Dropping the first two strings removes the providerClientId pair, which is answered with
        // 400 rather than 401.
        assertEquals(400, call("GET", PATH, null, null, Arrays.copyOfRange(SHOP, 2, SHOP.length)).statusCode());
    }
}
