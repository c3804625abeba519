package com.epages.paypal.paypalplus.webservices.patchpayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationService;
import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;
import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.patchpayment.PatchPaymentRequestEp6;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.BeanParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Resource for payments.
 */
@Path("payments/paypalplus")
public class PatchPaymentResource {

  @Inject
  private PayPalPlusAuthorizationService authorizationService;

  @Inject
  private PatchPaymentService patchPaymentService;

  /**
   * Patch a payment.
   * <p>
   * REST endpoint to patch a payment.
   *
   * @param patchRequestEp6   incoming patch request DTO
   * @param credentials Credentials of the shop's configured PayPal account
   * @return the response
   */
  @POST
  @Path("patch")
  @Produces({MediaType.APPLICATION_JSON})
  public Response patchPayment(final PatchPaymentRequestEp6 patchRequestEp6,
                               @Valid @BeanParam final PayPalPlusCredentials credentials) {
    // A null context means the credentials were not authorized. The method answers 401 before any
    // call to PayPal.
    PayPalPlusRequestContext requestContext = authorizationService.getAuthorization(credentials);
    if (requestContext == null) {
      return Response.status(Response.Status.UNAUTHORIZED).build();
    }
    // The caller receives an empty JSON object, not the string returned by PayPal. Exceptions from
    // the service propagate to JAX-RS.
    patchPaymentService.patchPayment(requestContext, patchRequestEp6);
    String emptyJson = "{}";

    return Response.ok(emptyJson).build();
  }
}
