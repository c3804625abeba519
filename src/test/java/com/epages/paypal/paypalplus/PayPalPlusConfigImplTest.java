/*
 * Checks that PayPalPlusConfigImpl maps its PayPalPlus.* settings to SDK keys and drops a setting
 * whose value is empty, here the mode. The SDK map therefore holds just the two endpoints.
 */
package com.epages.paypal.paypalplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.commons.configuration.Configuration;
import org.junit.jupiter.api.Test;

class PayPalPlusConfigImplTest {

    @Test
    void onlySettingsThatAreSetReachTheSdk() {
        Configuration config = new BaseConfiguration();
        config.setProperty("PayPalPlus.ServiceEndPoint", "http://localhost:8090/");
        config.setProperty("PayPalPlus.Mode", "");
        config.setProperty("PayPalPlus.IpnEndPoint", "http://localhost:8090/cgi-bin/webscr");

        Map<String, String> sdkConfiguration = new PayPalPlusConfigImpl(config).getPayPalSdkConfiguration();

        assertEquals(Map.of("service.EndPoint", "http://localhost:8090/",
                "service.IPNEndpoint", "http://localhost:8090/cgi-bin/webscr"), sdkConfiguration);
    }
}
