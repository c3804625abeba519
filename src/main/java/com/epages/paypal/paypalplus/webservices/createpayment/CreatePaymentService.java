/*
 * Contract for creating a payment from a request context and the shop's request, returning the
 * result as a string; it may throw WebServiceException.
 */
package com.epages.paypal.paypalplus.webservices.createpayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.createpayment.PaymentRequestEp6;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;

public interface CreatePaymentService {

  String createPayment(PayPalPlusRequestContext requestContext, PaymentRequestEp6 paymentRequest) throws WebServiceException;
}
