/*
 * Prepares an execute-payment call and sends it through the injected gateway. It mutates the
 * passed request by attaching the API context, a JSON Content-Type, the POST method and the
 * payment-specific path, then returns the gateway's string result.
 */
package com.epages.paypal.paypalplus.webservices.executepayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentRequest;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGateway;
import com.paypal.base.rest.HttpMethod;

import javax.inject.Inject;

public class ExecutePaymentServiceImpl implements ExecutePaymentService {

  private static final String EXECUTEPAYMENT_RESOURCE_PATH = "v1/payments/payment/%s/execute";

  private final PayPalRequestGateway gateway;

  @Inject
  public ExecutePaymentServiceImpl(PayPalRequestGateway gateway) {
    this.gateway = gateway;
  }

  @Override
  public String executePayment(PayPalPlusRequestContext requestContext, ExecutePaymentRequest executePaymentRequest, String paymentID) throws WebServiceException {
    executePaymentRequest.setApiContext(requestContext.getAPIContext());
    executePaymentRequest.setHttpHeader("Content-Type", "application/json");
    executePaymentRequest.setHttpMethod(HttpMethod.POST);
    // For example, paymentID "PAY-1" gives "v1/payments/payment/PAY-1/execute".
    executePaymentRequest.setTargetResource(String.format(EXECUTEPAYMENT_RESOURCE_PATH, paymentID));
    return gateway.executeRequest(executePaymentRequest, "ExecutePaymentResponse");
  }
}
