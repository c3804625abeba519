/*
 * Creates, patches and executes payments through the plugin with SHOP credentials, and checks each
 * result by reading the payment from the PayPal side. createPayment and execute are
 * package-visible so NotificationTest can make a real sale with them. Both fail the calling test
 * on any answer other than 200.
 */
package com.epages.paypal.paypalplus;

import static com.epages.paypal.paypalplus.PluginHarness.SHOP;
import static com.epages.paypal.paypalplus.PluginHarness.callJson;
import static com.epages.paypal.paypalplus.PluginHarness.json;
import static com.epages.paypal.paypalplus.PluginHarness.payPal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PaymentTest {

    /**
     * The subtotal 20.5 is 10.5 + 2 × 5, and 20.5 plus 4.95 shipping gives 25.45. The basket price
     * 25.451 must reach PayPal as total 25.45 after rounding to two decimals.
     */
    static final String PAYMENT = "{\"basketCurrency\":\"EUR\",\"subTotalPrice\":20.5,\"basketPrice\":25.451,"
            + "\"shippingPrice\":4.95,\"returnUrl\":\"http://shop.test/return\",\"cancelUrl\":\"http://shop.test/cancel\","
            + "\"experienceProfileId\":\"XP-1\",\"lineItemPaymentGUID\":\"GUID-1\",\"lineItems\":["
            + "{\"name\":\"Hat\",\"price\":10.5,\"currencyID\":\"EUR\",\"quantity\":\"1\"},"
            + "{\"name\":\"Scarf\",\"price\":5,\"currencyID\":\"EUR\",\"quantity\":\"2\"}]}";

    @BeforeAll
    static void start() throws Exception {
        PluginHarness.start();
    }

    static JsonObject createPayment() throws Exception {
        HttpResponse<String> created = callJson("POST", "payments/paypalplus/payment", PAYMENT, SHOP);
        assertEquals(200, created.statusCode(), created.body());
        return json(created.body()).getAsJsonObject();
    }

    /**
     * The payer id is sent in the JSON body, and PayPal's answer is returned as the executed
     * payment.
     */
    static JsonObject execute(String paymentId) throws Exception {
        HttpResponse<String> executed = callJson("POST", "payments/paypalplus/payment/" + paymentId + "/execute",
                "{\"payer_id\":\"PAYER-42\"}", SHOP);
        assertEquals(200, executed.statusCode(), executed.body());
        return json(executed.body()).getAsJsonObject();
    }

    @Test
    void createdPaymentIsHeldByPayPal() throws Exception {
        JsonObject answer = createPayment();
        // The second entry in links must be approval_url.
        assertEquals("approval_url", answer.getAsJsonArray("links").get(1).getAsJsonObject().get("rel").getAsString());

        JsonObject payment = json(payPal("v1/payments/payment/" + answer.get("id").getAsString(), SHOP).body()).getAsJsonObject();
        // Intent and payment method are not in the request, so the plugin supplies them. The
        // profile id, return URL and lineItemPaymentGUID (sent as custom) come from the request.
        assertEquals("sale", payment.get("intent").getAsString());
        assertEquals("paypal", payment.getAsJsonObject("payer").get("payment_method").getAsString());
        assertEquals("XP-1", payment.get("experience_profile_id").getAsString());
        assertEquals("http://shop.test/return", payment.getAsJsonObject("redirect_urls").get("return_url").getAsString());
        JsonObject transaction = payment.getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("GUID-1", transaction.get("custom").getAsString());
        // Price 5 is sent as 5.00, and quantity stays the string 2.
        assertEquals("{\"name\":\"Scarf\",\"price\":\"5.00\",\"currency\":\"EUR\",\"quantity\":\"2\"}",
                transaction.getAsJsonObject("item_list").getAsJsonArray("items").get(1).toString());
        // Without a taxPrice the details have no tax key; shipping_discount and handling_fee go
        // out as 0.00.
        assertEquals("{\"currency\":\"EUR\",\"total\":\"25.45\",\"details\":{\"subtotal\":\"20.50\",\"shipping\":\"4.95\","
                + "\"shipping_discount\":\"0.00\",\"handling_fee\":\"0.00\"}}", transaction.get("amount").toString());
    }

    @Test
    void patchedPaymentHoldsTheNewAmountAndAddresses() throws Exception {
        String paymentId = createPayment().get("id").getAsString();
        String address = "{\"recipientName\":\"Jane Doe\",\"line1\":\"Main Street 1\",\"city\":\"Jena\","
                + "\"postalCode\":\"07743\",\"countryCode\":\"DE\"}";

        // The patch adds taxPrice 4.55 and raises basketPrice to 30. The plugin answers 200 with
        // an empty JSON object.
        HttpResponse<String> patched = callJson("POST", "payments/paypalplus/patch", "{\"paymentId\":\"" + paymentId
                + "\",\"basketCurrency\":\"EUR\",\"subTotalPrice\":20.5,\"basketPrice\":30,\"taxPrice\":4.55,"
                + "\"shippingPrice\":4.95,\"shippingAddress\":" + address + ",\"billingAddress\":" + address + "}", SHOP);

        assertEquals(200, patched.statusCode(), patched.body());
        assertEquals("{}", patched.body());
        JsonObject payment = json(payPal("v1/payments/payment/" + paymentId, SHOP).body()).getAsJsonObject();
        JsonObject transaction = payment.getAsJsonArray("transactions").get(0).getAsJsonObject();
        // PayPal now holds total 30.00 and tax 4.55. The shipping address keeps its recipient,
        // while the billing address under potential_payer_info has none.
        assertEquals("30.00", transaction.getAsJsonObject("amount").get("total").getAsString());
        assertEquals("4.55", transaction.getAsJsonObject("amount").getAsJsonObject("details").get("tax").getAsString());
        assertEquals("Jane Doe", transaction.getAsJsonObject("item_list").getAsJsonObject("shipping_address")
                .get("recipient_name").getAsString());
        JsonObject billing = payment.getAsJsonObject("potential_payer_info").getAsJsonObject("billing_address");
        assertEquals("07743", billing.get("postal_code").getAsString());
        assertFalse(billing.has("recipient_name"));
    }

    @Test
    void executedPaymentIsApprovedWithAPayerAndASale() throws Exception {
        JsonObject payment = execute(createPayment().get("id").getAsString());

        // Executing leaves the payment approved, with the payer id from the call and a completed
        // sale as the first related resource. That sale id is what NotificationTest posts as
        // txn_id.
        assertEquals("approved", payment.get("state").getAsString());
        assertEquals("PAYER-42", payment.getAsJsonObject("payer").getAsJsonObject("payer_info").get("payer_id").getAsString());
        assertEquals("completed", payment.getAsJsonArray("transactions").get(0).getAsJsonObject()
                .getAsJsonArray("related_resources").get(0).getAsJsonObject().getAsJsonObject("sale").get("state").getAsString());
        // An unknown payment id fails at PayPal, and the plugin answers 502.
        assertEquals(502, callJson("POST", "payments/paypalplus/payment/PAY-UNKNOWN/execute", "{\"payer_id\":\"PAYER-42\"}", SHOP)
                .statusCode());
    }
}
