/*
 * Receives form-encoded IPN posts for a shop and answers at once with an empty 200 response; only
 * after that does it verify and forward the notification. A completion callback registered on the
 * suspended response runs when response processing finishes. If processing finished without error,
 * the callback passes the request to the acknowledgement service and hands any non-null field map,
 * with the shop id, to the notification service. If responding failed, the error is only logged,
 * and nothing is verified or forwarded.
 */
package com.epages.paypal.paypalplus.ipn;

import com.epages.shop.ShopIdAuthorization;

import java.util.Map;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.CompletionCallback;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resources for IPN notifications.
 */
@Path("shops/{shopId}/payments/paypalplus")
@RolesAllowed("external_notifications")
@ShopIdAuthorization
public class NotificationResource {

  private static final Logger log = LoggerFactory.getLogger(NotificationResource.class);

  @Inject
  private IpnAcknowledgementService ipnAcknowledgementService;
  @Inject
  private NotificationService notificationService;
  @Context
  private HttpServletRequest request;

  /**
   * Process the incoming IPN notification.
   * 1. Send back an immediate 200 response
   * 2. Acknowledge turn-around to PayPal
   * 3. Call ep6 notification interface
   */
  @POST
  @Path("notification")
  @Consumes("application/x-www-form-urlencoded")
  public void createNotification(@Suspended final AsyncResponse asyncResponse,
                                 @PathParam("shopId") final String shopId) {
    asyncResponse.register(new CompletionCallback() {
      public void onComplete(Throwable throwable) {
        if (throwable == null) {
          Map<String, String> ipnMap = ipnAcknowledgementService.acknowledgeRequestToPayPal(
              request);
          if (ipnMap != null) {
            notificationService.notifyEp6(ipnMap, shopId);
          }
        } else {
          log.error("Error while responding.", throwable);
        }
      }
    });
    String emptyBody = "";
    // Resuming here completes the response, which in turn triggers the callback registered above.
    asyncResponse.resume(Response.ok(emptyBody).build());
  }
}
