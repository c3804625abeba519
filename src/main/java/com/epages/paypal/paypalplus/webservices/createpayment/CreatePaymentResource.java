/*
 * JAX-RS endpoint POST payments/paypalplus/payment. It resolves the request's credentials to a
 * PayPalPlusRequestContext and answers 401 with no body when that yields null. Otherwise it passes
 * the context and the PaymentRequestEp6 to CreatePaymentService and returns its string as a 200
 * JSON response.
 */
package com.epages.paypal.paypalplus.webservices.createpayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationService;
import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;
import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.createpayment.PaymentRequestEp6;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.BeanParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("payments/paypalplus")
public class CreatePaymentResource {

  @Inject
  private PayPalPlusAuthorizationService authorizationService;

  @Inject
  private CreatePaymentService createPaymentService;


  @POST
  @Path("payment")
  @Produces(MediaType.APPLICATION_JSON)
  public Response createPayment(PaymentRequestEp6 paymentRequest, @Valid @BeanParam PayPalPlusCredentials credentials) {

    PayPalPlusRequestContext requestContext = authorizationService.getAuthorization(credentials);
    // A null context is the only failure handled here; exceptions from either service leave this
    // method uncaught.
    if(requestContext == null) {
      return Response.status(Status.UNAUTHORIZED).build();
    }
    String paymentResponse = createPaymentService.createPayment(requestContext, paymentRequest);
    return Response.ok(paymentResponse).build();
  }
}
