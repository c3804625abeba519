package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.dto.ep6.paymentrequest.PaymentRequest;
import com.epages.paypal.paypalplus.dto.paymentresponse.PaymentResponse;

public interface PaymentRequestService {

  PaymentResponse createPayment(PaymentRequest paymentRequest, String accessToken);
}
