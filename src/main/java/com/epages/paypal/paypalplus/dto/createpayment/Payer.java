/*
 * Holds only the payment method of a PaymentRequest, settable but not readable.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

public class Payer {

    private String paymentMethod;

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
