/*
 * Forwards a validated IPN to the shop's notification endpoint. The builder maps the IPN
 * parameters into a NotificationRequestEp6, which is posted as JSON through the InvocationBuilder
 * after it is scoped to shopId and the fixed path. A failed forward is only logged, never thrown.
 * The response is always closed afterwards, and an error while closing is also only logged.
 */
package com.epages.paypal.paypalplus.webservices.ipn;

import com.epages.ep6.rest.client.InvocationBuilder;
import com.epages.paypal.paypalplus.dto.ipn.NotificationRequestEp6;
import com.epages.paypal.paypalplus.gateway.SdkUtil;

import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of the {@link NotificationService}.
 * <p>
 * Checks if the request was successful and logs a warning if not.
 */
public final class NotificationServiceImpl implements NotificationService {

  private static final Logger log = LoggerFactory.getLogger(NotificationServiceImpl.class);

  private final InvocationBuilder invocationBuilder;
  private final NotificationRequestBuilder requestBuilder;

  /**
   * Appended with path() after shopId(shopId) on the builder chain, so the shop is chosen by the
   * builder, not by this string.
   */
  public static final String EP6_NOTIFICATION_ENDPOINT = "payments/paypalplus/notification";

  @Inject
  public NotificationServiceImpl(final InvocationBuilder invocationBuilder,
                                 final NotificationRequestBuilder requestBuilder) {
    this.invocationBuilder = invocationBuilder;
    this.requestBuilder = requestBuilder;
  }

  @Override
  public void notifyEp6(final Map<String, String> ipnMap, final String shopId) {
    NotificationRequestEp6 request = requestBuilder.build(ipnMap);
    Entity<NotificationRequestEp6> entity = Entity.entity(request, MediaType.APPLICATION_JSON);

    log.debug("Forwarding IPN to epages6 notification endpoint: " + SdkUtil.toJSON(request));
    Response response = invocationBuilder.shopId(shopId).path(EP6_NOTIFICATION_ENDPOINT)
        .build()
        .buildPost(entity)
        .invoke();

    if (!wasRequestSuccessful(response)) {
      log.warn("Error while forwarding IPN to epages6 notification endpoint: " + response.getStatusInfo());
    }

    // Closing runs after the status check and outside it, so the response is released whether the
    // forward succeeded or failed.
    try {
      response.close();
    }
    catch (Exception e) {
      log.warn("Error closing response", e);
    }
  }

  private boolean wasRequestSuccessful(final Response response) {
    // Only 204 No Content counts as success. A 200 or 201 from the endpoint would still produce
    // the warning above.
    return response.getStatus() == Response.Status.NO_CONTENT.getStatusCode();
  }
}
