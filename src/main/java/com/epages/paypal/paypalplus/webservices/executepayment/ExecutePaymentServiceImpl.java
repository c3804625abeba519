package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentRequest;
import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentResponse;
import com.paypal.base.rest.APIContext;
import com.paypal.base.rest.PayPalRESTException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExecutePaymentServiceImpl implements ExecutePaymentService {

  private static final Logger log = LoggerFactory.getLogger(PaymentRequestServiceImpl.class);

  private final PayPalPlusConfig config;

  @Inject
  public ExecutePaymentServiceImpl(PayPalPlusConfig config) {
    this.config = config;
  }

  @Override
  public ExecutePaymentResponse executePayment(ExecutePaymentRequest executePaymentRequest, String accessToken, String paymentID) {
    try {
      return executePaymentAtPayPal(executePaymentRequest, accessToken, paymentID);
    } catch (PayPalRESTException e) {
      log.error("create Payment request failed. ResponseCode: {}, Message: {}", e.getResponsecode(), e.getMessage());
      throw new WebServiceException("Payment could not be deleted.", e.getResponsecode(), e.getMessage());
    }
  }

  public ExecutePaymentResponse executePaymentAtPayPal(ExecutePaymentRequest executePaymentRequest, String accessToken, String paymentID) throws PayPalRESTException {
    APIContext context = new APIContext(accessToken);
    context.setConfigurationMap(config.getPayPalSdkConfiguration());
    return executePaymentRequest.create(context, paymentID);
  }
}
