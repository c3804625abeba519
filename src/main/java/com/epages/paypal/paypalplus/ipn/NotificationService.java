/*
 * Declares a receiver for a verified IPN field map together with its shop id.
 */
package com.epages.paypal.paypalplus.ipn;

import java.util.Map;

public interface NotificationService {

  void notifyEp6(Map<String, String> ipnMap, String shopID);

}
