package com.epages.paypal.paypalplus.webservices.ipn;

import com.epages.shop.ShopIdAuthorization;
import com.google.inject.Inject;

import javax.annotation.security.RolesAllowed;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * This is the ePages 6 endpoint which receives and handles the service calls from the PayPal IPN service.
 */
@Path("shops/{shopId}/payments/paypalplus")
@RolesAllowed({"external_notifications"})
@ShopIdAuthorization
public class NotificationResource {

  // the IPNMessage of the PayPal SDK is built from the raw HttpServletRequest
  @Context
  private HttpServletRequest request;

  @Inject
  private IpnProcessor processor;

  /**
   * Creates a notification for a shop.
   *
   * @param asyncResponse asynch response callback removes HttpServletRequest & Response coupling
   * @param shopId the shop identifier
   */
  @POST
  @Path("notification")
  @Consumes({MediaType.APPLICATION_FORM_URLENCODED})
  public void createNotification(@Suspended final AsyncResponse asyncResponse,
                                 @PathParam("shopId") final String shopId) {
    // The setters run before register and resume because the processor reads request and shopId
    // only in onComplete.
    processor.setNotificationRequest(request);
    processor.setTargetShop(shopId);
    asyncResponse.register(processor);
    String emptyBody = "";

    // PayPal gets 200 with an empty body at once. Acknowledgement and forwarding run afterwards in
    // the completion callback, so their outcome never changes this response.
    asyncResponse.resume(Response.ok(emptyBody).build());
  }
}
