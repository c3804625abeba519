package com.epages.paypal.paypalplus.webservices.ipn;

import java.util.Map;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.container.CompletionCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Callback to process the PayPal IPN notification message after the response has been written.
 * <p>
 * Injects the {@link IpnAcknowledgementService} to acknowledge the call to PayPal.
 * On success notifies ePages 6 via REST.
 */
public class IpnProcessor implements CompletionCallback {

  private static final Logger log = LoggerFactory.getLogger(IpnProcessor.class);

  @Inject
  private IpnAcknowledgementService acknowledgementService;

  @Inject
  private NotificationService notificationService;

  /**
   * Both fields must be set before the processor is registered, since onComplete reads them after
   * the response is written.
   */
  private HttpServletRequest request;
  private String shopId;

  public void setNotificationRequest(final HttpServletRequest request) {
    this.request = request;
  }

  public void setTargetShop(final String shopId) {
    this.shopId = shopId;
  }

  @Override
  public void onComplete(final Throwable throwable) {
    // A failed response is only logged; the IPN is then neither acknowledged nor forwarded.
    if (throwable == null) {
      process();
    }
    else {
      log.error("Error while responding.", throwable);
    }
  }

  private void process() {
    final Map<String, String> ipnMap = acknowledgementService.acknowledgeRequestToPayPal(request);
    // Null means PayPal did not acknowledge the message, so nothing is forwarded.
    if (ipnMap != null) {
      notificationService.notifyEp6(ipnMap, shopId);
    }
  }
}
