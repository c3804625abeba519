/*
 * Contract the resource calls, after authorization succeeds, to execute a payment.
 */
package com.epages.paypal.paypalplus.webservices.executepayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentRequest;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;

public interface ExecutePaymentService {

  /**
   * The returned string is used directly as the HTTP response body.
   */
  String executePayment(PayPalPlusRequestContext requestContext, ExecutePaymentRequest executePaymentRequest, String paymentID) throws WebServiceException;
}
