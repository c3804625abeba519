package com.epages.paypal.paypalplus.webservices.ipn;

import java.util.Map;

/**
 * The Notification service notifies ePages 6 with an IPN message from PayPal.
 */
public interface NotificationService {

  /**
   * ipnMap holds the acknowledged IPN data; shopId selects the shop that is notified.
   */
  void notifyEp6(Map<String, String> ipnMap, String shopId);
}
