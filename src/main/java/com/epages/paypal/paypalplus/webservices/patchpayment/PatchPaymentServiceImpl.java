/*
 * Patches an existing PayPal payment. The builder produces the patch body, and createRequest adds
 * the caller's API context, a JSON content type, the PATCH method and a resource path that carries
 * the payment id. The gateway then executes the request and returns PayPal's response as a string.
 * WebServiceException from the gateway is not caught here.
 */
package com.epages.paypal.paypalplus.webservices.patchpayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.dto.patchpayment.PatchPaymentRequestEp6;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGateway;
import com.google.inject.Inject;
import com.paypal.base.rest.HttpMethod;

/**
 * Default implementation of the {@link PatchPaymentService} interface.
 */
public class PatchPaymentServiceImpl implements PatchPaymentService {

  private final PayPalRequestGateway gateway;
  private final PatchPaymentRequestBuilder requestBuilder;
  /**
   * %s takes the payment id from the ePages request; for example, id "abc" gives
   * "v1/payments/payment/abc".
   */
  private static final String PATCHPAYMENT_RESOURCE_PATH = "v1/payments/payment/%s";

  @Inject
  public PatchPaymentServiceImpl(final PayPalRequestGateway gateway, final PatchPaymentRequestBuilder requestBuilder) {
    this.gateway = gateway;
    this.requestBuilder = requestBuilder;
  }

  @Override
  public String patchPayment(final PayPalPlusRequestContext requestContext, final PatchPaymentRequestEp6 patchRequestEp6) throws WebServiceException {
    PayPalRequest paypalRequest = createRequest(requestContext, patchRequestEp6);
    return gateway.executeRequest(paypalRequest, "PatchPaymentResponse");
  }

  private PayPalRequest createRequest(final PayPalPlusRequestContext requestContext, PatchPaymentRequestEp6 patchRequestEp6) {
    // The built PatchPaymentRequest is used as a PayPalRequest, so the settings below are placed
    // on the same object that carries the patch body.
    PayPalRequest paypalRequest = requestBuilder.build(patchRequestEp6);
    // The payment id is read from the DTO, not from the patch body, which holds only addresses and
    // amount.
    String targetResource = String.format(PATCHPAYMENT_RESOURCE_PATH, patchRequestEp6.getPaymentId());

    paypalRequest.setApiContext(requestContext.getAPIContext());
    paypalRequest.setHttpHeader("Content-Type", "application/json");
    paypalRequest.setHttpMethod(HttpMethod.PATCH);      // PayPal API call uses HTTP type Patch
    paypalRequest.setTargetResource(targetResource);
    return paypalRequest;
  }
}
