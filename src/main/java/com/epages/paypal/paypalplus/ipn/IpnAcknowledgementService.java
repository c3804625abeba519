package com.epages.paypal.paypalplus.ipn;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * NotificationResource forwards a notification only when this returns a non-null map.
 */
public interface IpnAcknowledgementService {

  /**
   * Acknowledges the IPN notification to PayPal.
   *
   * @return The received notification as a Map, if PayPal acknowledged the notification as valid,
   * null otherwise
   */
  Map<String, String> acknowledgeRequestToPayPal(HttpServletRequest request);

}
