package com.epages.paypal.paypalplus.dto.executepayment;

/**
 * PayPal's answer to an executed payment, as {@link ExecutePaymentRequest#create} reads it.
 */
public class ExecutePaymentResponse {
}
