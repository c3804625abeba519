/*
 * Checks the IPN path end to end. A real sale is made through PaymentTest, form-encoded
 * notifications for one shop are posted to the plugin, and the test polls the Ep6 side for what
 * the plugin forwarded.
 */
package com.epages.paypal.paypalplus;

import static com.epages.paypal.paypalplus.PluginHarness.call;
import static com.epages.paypal.paypalplus.PluginHarness.ep6Notifications;
import static com.epages.paypal.paypalplus.PluginHarness.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NotificationTest {

    @BeforeAll
    static void start() throws Exception {
        PluginHarness.start();
    }

    /**
     * test_ipn=1 marks the message as sandbox; only txn_id varies between the calls.
     */
    private static HttpResponse<String> notify(String shopId, String txnId) throws Exception {
        return call("POST", "shops/" + shopId + "/payments/paypalplus/notification", "application/x-www-form-urlencoded",
                "payment_status=Completed&payer_id=PAYER-42&mc_gross=25.45&mc_currency=EUR&txn_id=" + txnId
                        + "&custom=GUID-1&test_ipn=1");
    }

    @Test
    void verifiedNotificationIsForwardedToTheShopAndAnInvalidOneIsNot() throws Exception {
        JsonObject payment = PaymentTest.execute(PaymentTest.createPayment().get("id").getAsString());
        String saleId = payment.getAsJsonArray("transactions").get(0).getAsJsonObject().getAsJsonArray("related_resources")
                .get(0).getAsJsonObject().getAsJsonObject("sale").get("id").getAsString();

        // Both calls answer 200, so the difference between a verified and an unverified IPN shows
        // only in what reaches the shop.
        HttpResponse<String> invalid = notify("NotifiedShop", "SALE-NOT-MADE-BY-PAYPAL");
        HttpResponse<String> verified = notify("NotifiedShop", saleId);

        assertEquals(200, invalid.statusCode());
        assertEquals(200, verified.statusCode());
        assertEquals("", verified.body());
        JsonArray received = new JsonArray();
        // Polls up to 50 times at 100 ms intervals and stops as soon as anything has arrived.
        for (int tries = 0; tries < 50 && received.size() == 0; tries++) {
            Thread.sleep(100);
            received = json(ep6Notifications("NotifiedShop")).getAsJsonArray();
        }
        // Exactly one notification must arrive, the verified one, with the IPN fields renamed to
        // the shop's JSON names.
        assertEquals(1, received.size());
        assertEquals("{\"paymentStatus\":\"Completed\",\"payerId\":\"PAYER-42\",\"paymentAmount\":\"25.45\","
                + "\"paymentCurrency\":\"EUR\",\"transactionId\":\"" + saleId + "\",\"lineitemPaymentGuid\":\"GUID-1\"}",
                received.get(0).toString());
    }
}
