/*
 * Write-only payment amount: currency code, total as a string, and an AmountDetails breakdown,
 * carried by Transaction and PatchAmount.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

public class Amount {

    private String currency;
    private String total;
    private AmountDetails details;

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setDetails(AmountDetails details) {
        this.details = details;
    }
}
