/*
 * Unit-tests PatchPaymentRequestBuilder on a request with over-long address fields. The built body
 * is parsed as a JSON array of patch operations: the amount first, then the shipping and billing
 * addresses. Each operation's path and value are compared with PayPal's field limits and formats.
 */
package com.epages.paypal.paypalplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.epages.paypal.paypalplus.webservices.patchpayment.PatchPaymentRequestBuilder;
import com.epages.paypal.paypalplus.dto.patchpayment.AddressEp6;
import com.epages.paypal.paypalplus.dto.patchpayment.PatchPaymentRequestEp6;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class PatchPaymentRequestBuilderTest {

    /**
     * Every field is longer than PayPal allows and the country code has three letters, so every
     * cut is exercised. The same address object serves as both shipping and billing address.
     */
    private static PatchPaymentRequestEp6 request(BigDecimal taxPrice) {
        AddressEp6 address = new AddressEp6();
        address.setRecipientName("R".repeat(60));
        address.setLine1("L".repeat(101));
        address.setCity("C".repeat(50));
        address.setPostalCode("P".repeat(25));
        address.setCountryCode("DEU");
        PatchPaymentRequestEp6 request = new PatchPaymentRequestEp6();
        request.setShippingAddress(address);
        request.setBillingAddress(address);
        request.setBasketCurrency("EUR");
        request.setBasketPrice(new BigDecimal("30"));
        request.setTaxPrice(taxPrice);
        return request;
    }

    private static JsonArray build(BigDecimal taxPrice) {
        return JsonParser.parseString(new PatchPaymentRequestBuilder().build(request(taxPrice)).getRequestBody()).getAsJsonArray();
    }

    @Test
    void taxIsPatchedOnlyForANetShop() {
        // With a tax price of 4.5 the amount carries tax 4.50 next to total 30.00; with null, the
        // details have no tax key at all. Subtotal and shipping read 0.00 because this request
        // sets neither price.
        JsonObject netAmount = build(new BigDecimal("4.5")).get(0).getAsJsonObject();
        JsonObject grossAmount = build(null).get(0).getAsJsonObject();

        assertEquals("replace", netAmount.get("op").getAsString());
        assertEquals("/transactions/0/amount", netAmount.get("path").getAsString());
        assertEquals("{\"currency\":\"EUR\",\"total\":\"30.00\",\"details\":{\"subtotal\":\"0.00\",\"shipping\":\"0.00\","
                + "\"shipping_discount\":\"0.00\",\"handling_fee\":\"0.00\",\"tax\":\"4.50\"}}", netAmount.get("value").toString());
        assertFalse(grossAmount.getAsJsonObject("value").getAsJsonObject("details").has("tax"));
    }

    @Test
    void addressesAreCutToPayPalsLengthsAndTheBillingAddressHasNoRecipient() {
        JsonArray patch = build(null);
        JsonObject shipping = patch.get(1).getAsJsonObject();
        JsonObject billing = patch.get(2).getAsJsonObject();

        assertEquals("/transactions/0/item_list/shipping_address", shipping.get("path").getAsString());
        // Worked cuts: the recipient goes from 60 characters to 47 plus an ellipsis, and line1
        // from 101 to 97 plus an ellipsis. The city keeps all 50 characters, the postal code is
        // cut from 25 to 20 without an ellipsis, and DEU becomes DE.
        assertEquals("{\"recipient_name\":\"" + "R".repeat(47) + "...\",\"line1\":\"" + "L".repeat(97) + "...\",\"city\":\""
                + "C".repeat(50) + "\",\"postal_code\":\"" + "P".repeat(20) + "\",\"country_code\":\"DE\"}",
                shipping.get("value").toString());
        assertEquals("/potential_payer_info/billing_address", billing.get("path").getAsString());
        // The billing address is patched under potential_payer_info and drops the recipient name
        // that the shipping address keeps.
        assertFalse(billing.getAsJsonObject("value").has("recipient_name"));
        assertEquals("DE", billing.getAsJsonObject("value").get("country_code").getAsString());
    }
}
