/*
 * Supplies the PayPal SDK configuration map and an endpoint string.
 */
package com.epages.paypal.paypalplus;

import java.util.Map;

public interface PayPalPlusConfig {

  Map<String, String> getPayPalSdkConfiguration();

  String getEndpoint();
}
