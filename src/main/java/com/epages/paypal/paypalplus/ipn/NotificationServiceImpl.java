/*
 * Forwards a PayPal IPN message to the shop. notifyEp6 gets a request builder for the shop and the
 * notification endpoint from InvocationBuilderFactory, maps the IPN key/value map into a
 * NotificationRequestEp6, posts it as JSON and checks the status. A non-200 answer is only logged,
 * never reported to the caller.
 */
package com.epages.paypal.paypalplus.ipn;

import com.epages.ep6.rest.client.InvocationBuilderFactory;
import com.epages.paypal.paypalplus.dto.ipn.NotificationRequestEp6;

import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NotificationServiceImpl implements NotificationService {
  public static final String EP6_NOTIFICATION_ENDPOINT = "payments/paypalplus/notification";
  private static final Logger log = LoggerFactory.getLogger(NotificationServiceImpl.class);

  private final InvocationBuilderFactory invocationBuilderFactory;

  @Inject
  public NotificationServiceImpl(InvocationBuilderFactory invocationBuilderFactory) {
    this.invocationBuilderFactory = invocationBuilderFactory;
  }

  @Override
  public void notifyEp6(Map<String, String> ipnMap, String shopId) {
    Invocation.Builder builder = invocationBuilderFactory.create(shopId, EP6_NOTIFICATION_ENDPOINT);

    NotificationRequestEp6 notificationRequest = buildNotificationRequest(ipnMap);
    Entity<NotificationRequestEp6> entity = Entity.entity(notificationRequest, MediaType.APPLICATION_JSON);

    // invoke is outside the try, so a ProcessingException from sending reaches the caller; only
    // the status check and close are guarded.
    Response response = builder.buildPost(entity).invoke();
    try {
      // Only 200 counts as success, so a 201 or 204 answer is logged as an error too.
      if (Response.Status.OK.getStatusCode() != response.getStatus()) {
        log.warn("Error calling ep6 notification endpoint: " + response.getStatusInfo());
      }
      response.close();
    }
    catch (ProcessingException e) {
      log.warn("Error closing response", e);
    }
  }

  /**
   * Each field takes one IPN key; a missing key leaves its field null, so a message without txn_id
   * gives a null transactionId.
   */
  private NotificationRequestEp6 buildNotificationRequest(Map<String, String> ipnMap) {
    NotificationRequestEp6 notificationRequest = new NotificationRequestEp6();
    notificationRequest.setPaymentStatus(ipnMap.get("payment_status"));
    notificationRequest.setPayerId(ipnMap.get("payer_id"));
    notificationRequest.setPaymentAmount(ipnMap.get("mc_gross"));
    notificationRequest.setPaymentCurrency(ipnMap.get("mc_currency"));
    notificationRequest.setTransactionId(ipnMap.get("txn_id"));
    notificationRequest.setLineitemPaymentGuid(ipnMap.get("custom"));
    return notificationRequest;
  }

}
