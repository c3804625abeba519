/*
 * Drives the payment-experience endpoint of the running plugin and checks the result by reading
 * the profile directly from the PayPal side with PluginHarness.payPal. One test creates a profile,
 * checks how the request fields map onto PayPal's web-profile JSON, then deletes it. Two other
 * tests cover a profile without the optional settings and the error answer for an unknown id.
 */
package com.epages.paypal.paypalplus;

import static com.epages.paypal.paypalplus.PluginHarness.SHOP;
import static com.epages.paypal.paypalplus.PluginHarness.callJson;
import static com.epages.paypal.paypalplus.PluginHarness.json;
import static com.epages.paypal.paypalplus.PluginHarness.payPal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExperienceProfileTest {

    private static final String PATH = "payments/paypalplus/paymentexperience";

    @BeforeAll
    static void start() throws Exception {
        PluginHarness.start();
    }

    @Test
    void createdProfileIsHeldByPayPalAndDeletedAgain() throws Exception {
        // 130 characters exceed the brand-name limit, so PayPal must receive the first 124 plus an
        // ellipsis, 127 characters in all.
        String brandName = "B".repeat(130);
        HttpResponse<String> created = callJson("POST", PATH, "{\"name\":\"Shop profile\",\"brandName\":\"" + brandName
                + "\",\"localCode\":\"DE\",\"addressOverride\":\"SHOW_ADDRESS_SUPPLIED_IN_THIS_CALL\","
                + "\"shippingAddressVisibility\":\"DONT_SHOW_SHIPPING_ADDRESS_ON_PAYPAL_PAGES\",\"allowNote\":true}", SHOP);
        assertEquals(200, created.statusCode(), created.body());
        String id = json(created.body()).getAsJsonObject().get("id").getAsString();

        JsonObject profile = json(payPal("v1/payment-experience/web-profiles/" + id, SHOP).body()).getAsJsonObject();
        assertEquals("Shop profile", profile.get("name").getAsString());
        assertEquals("B".repeat(124) + "...", profile.getAsJsonObject("presentation").get("brand_name").getAsString());
        assertEquals("DE", profile.getAsJsonObject("presentation").get("locale_code").getAsString());
        JsonObject inputFields = profile.getAsJsonObject("input_fields");
        // Both enum settings from the request reach PayPal's input_fields as the number 1.
        assertEquals(1, inputFields.get("address_override").getAsInt());
        assertEquals(1, inputFields.get("no_shipping").getAsInt());
        assertTrue(inputFields.get("allow_note").getAsBoolean());

        // After the plugin answers 204, PayPal itself must answer 404 for the id, which proves the
        // delete reached it.
        assertEquals(204, callJson("DELETE", PATH, "{\"id\":\"" + id + "\"}", SHOP).statusCode());
        assertEquals(404, payPal("v1/payment-experience/web-profiles/" + id, SHOP).statusCode());
    }

    @Test
    void profileWithoutAddressOverrideOrShippingVisibilityIsCreated() throws Exception {
        HttpResponse<String> created = callJson("POST", PATH, "{\"name\":\"Plain profile\",\"brandName\":\"Shop\",\"allowNote\":false}", SHOP);
        assertEquals(200, created.statusCode(), created.body());

        // Besides the HTTP call, builds the create payload directly, to check that a profile with
        // only a name set still builds without the optional fields.
        PaymentExperienceProfile profile = new PaymentExperienceProfile();
        profile.setName("Plain profile");
        assertEquals("Plain profile", new WebProfileBuilder(profile).buildForCreate().getName());
    }

    @Test
    void deletingAnUnknownProfileIsABadGateway() throws Exception {
        HttpResponse<String> response = callJson("DELETE", PATH, "{\"id\":\"XP-UNKNOWN\"}", SHOP);

        // A delete that fails at PayPal comes back as 502, with a body that starts with the name
        // of the failing request.
        assertEquals(502, response.statusCode());
        assertTrue(response.body().startsWith("DeleteExperienceProfileRequest failed."), response.body());
    }
}
