/*
 * Unit-tests IPN handling without a server. A dynamic proxy serves a parameter map as an
 * HttpServletRequest, IpnMessageWrapper turns it into its own map and a sandbox flag, and
 * NotificationRequestBuilder maps the IPN fields onto the notification object.
 */
package com.epages.paypal.paypalplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.epages.paypal.paypalplus.dto.ipn.NotificationRequestEp6;
import com.epages.paypal.paypalplus.webservices.ipn.IpnMessageWrapper;
import com.epages.paypal.paypalplus.webservices.ipn.NotificationRequestBuilder;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

class IpnRulesTest {

    /**
     * Every proxy method except getParameterMap returns null, so the code under test must read its
     * parameters through that map.
     */
    private static HttpServletRequest request(Map<String, String[]> parameters) {
        return (HttpServletRequest) Proxy.newProxyInstance(IpnRulesTest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class},
                (proxy, method, args) -> method.getName().equals("getParameterMap") ? parameters : null);
    }

    /**
     * Always sends txn_id and adds test_ipn only when one is given. The txn_id check confirms the
     * parameters reached the wrapper's map before the flag is read.
     */
    private static boolean isTestMode(String testIpn) {
        Map<String, String[]> parameters = new HashMap<>();
        parameters.put("txn_id", new String[] {"SALE-1"});
        if (testIpn != null) {
            parameters.put("test_ipn", new String[] {testIpn});
        }
        IpnMessageWrapper wrapper = new IpnMessageWrapper();
        wrapper.createIPNMessage(request(parameters), new HashMap<>());
        assertEquals("SALE-1", wrapper.getIpnMap().get("txn_id"));
        return wrapper.isTestMode();
    }

    @Test
    void onlyAMessageWithTestIpnOneIsFromTheSandbox() {
        // Only the value 1 counts as sandbox; both 0 and an absent parameter give live mode.
        assertTrue(isTestMode("1"));
        assertFalse(isTestMode("0"));
        assertFalse(isTestMode(null));
    }

    @Test
    void notificationRequestTakesItsFieldsFromTheIpn() {
        Map<String, String> ipn = new HashMap<>();
        ipn.put("payment_status", "Completed");
        ipn.put("payer_id", "PAYER-1");
        ipn.put("mc_gross", "12.34");
        ipn.put("mc_currency", "EUR");
        ipn.put("txn_id", "SALE-1");
        ipn.put("custom", "GUID-1");

        // Each IPN key fills one field: mc_gross becomes the amount, txn_id the transaction id,
        // and custom the line-item payment GUID.
        NotificationRequestEp6 request = new NotificationRequestBuilder().build(ipn);

        assertEquals("Completed", request.getPaymentStatus());
        assertEquals("PAYER-1", request.getPayerId());
        assertEquals("12.34", request.getPaymentAmount());
        assertEquals("EUR", request.getPaymentCurrency());
        assertEquals("SALE-1", request.getTransactionId());
        assertEquals("GUID-1", request.getLineitemPaymentGuid());
    }
}
