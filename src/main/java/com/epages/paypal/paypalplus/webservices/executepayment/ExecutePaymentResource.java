/*
 * Exposes a POST endpoint that executes a PayPal Plus payment. The request's credentials are first
 * turned into a request context by the authorization service. Only when that succeeds is the work
 * handed to ExecutePaymentService, whose string result becomes the JSON response body.
 */
package com.epages.paypal.paypalplus.webservices.executepayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationService;
import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;
import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentRequest;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.BeanParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("payments/paypalplus")
public class ExecutePaymentResource {

  @Inject
  private PayPalPlusAuthorizationService authorizationService;

  @Inject
  private ExecutePaymentService executePaymentService;

  @POST
  @Path("payment/{paymentid}/execute")
  @Produces(MediaType.APPLICATION_JSON)
  public Response executePayment(ExecutePaymentRequest executePaymentRequest, @NotNull @PathParam("paymentid") String paymentID,
                                 @Valid @BeanParam PayPalPlusCredentials credentials) {

    PayPalPlusRequestContext requestContext = authorizationService.getAuthorization(credentials);
    // A null context means the credentials were not accepted, so the request ends with 401 before
    // any payment call is made.
    if(requestContext == null) {
      return Response.status(Status.UNAUTHORIZED).build();
    }
    // Any exception the service throws is not caught here and propagates out of this method.
    String executePaymentResponse = executePaymentService.executePayment(requestContext, executePaymentRequest, paymentID);
    // The service's string is sent unchanged as the 200 body.
    return Response.ok(executePaymentResponse).build();
  }


}
