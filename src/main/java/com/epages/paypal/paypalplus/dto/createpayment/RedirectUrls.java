/*
 * Return and cancel addresses for a PaymentRequest; settable only, with no serialisation names
 * set.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

public class RedirectUrls {

    private String returnUrl;
    private String cancelUrl;

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }
}
