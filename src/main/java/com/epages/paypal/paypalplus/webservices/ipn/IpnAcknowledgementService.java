package com.epages.paypal.paypalplus.webservices.ipn;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The PayPal IPN Acknowledgement Service service acknowledges the requests from PayPal and validates the messages to
 * make sure they are authentic.
 */
public interface IpnAcknowledgementService {

  /**
   * Acknowledges the request.
   * <p>
   * Returns the IPN map, if the PayPal message was successfully acknowledged by PayPal, otherwise <code>null</code>.
   *
   * @param request HTTP request to acknowledge
   * @return the acknowledged IPN map
   */
  Map<String, String> acknowledgeRequestToPayPal(HttpServletRequest request);
}
