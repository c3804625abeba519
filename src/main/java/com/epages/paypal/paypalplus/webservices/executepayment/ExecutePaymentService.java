package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentRequest;
import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentResponse;

public interface ExecutePaymentService {

  ExecutePaymentResponse executePayment(ExecutePaymentRequest executePaymentRequest, String accessToken, String paymentID);
}
