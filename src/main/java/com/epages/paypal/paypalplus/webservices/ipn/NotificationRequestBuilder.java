package com.epages.paypal.paypalplus.webservices.ipn;

import com.epages.paypal.paypalplus.dto.ipn.NotificationRequestEp6;

import java.util.Map;

/**
 * Builds a {@link NotificationRequestEp6} from a {@link Map}.
 */
public class NotificationRequestBuilder {

  /**
   * Builds a {@link NotificationRequestEp6} from a map.
   * <p>
   * The notification parameters are processed by the PayPal IPN.
   *
   * @param ipnMap the IPN parameters
   * @return the request DTO
   */
  public NotificationRequestEp6 build(Map<String, String> ipnMap) {
    NotificationRequestEp6 notificationRequest = new NotificationRequestEp6();

    // Missing IPN keys leave the matching fields null; nothing is validated here. The "custom"
    // value becomes the line item payment GUID.
    notificationRequest.setPaymentStatus(ipnMap.get("payment_status"));
    notificationRequest.setPayerId(ipnMap.get("payer_id"));
    notificationRequest.setPaymentAmount(ipnMap.get("mc_gross"));
    notificationRequest.setPaymentCurrency(ipnMap.get("mc_currency"));
    notificationRequest.setTransactionId(ipnMap.get("txn_id"));
    notificationRequest.setLineitemPaymentGuid(ipnMap.get("custom"));

    return notificationRequest;
  }
}
