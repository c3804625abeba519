/*
 * Write-only breakdown of an Amount into subtotal, shipping, shipping discount, handling fee and
 * tax. Each value is kept as a string exactly as set. There are no getters, so nothing in this
 * class exposes the fields again.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

public class AmountDetails {

    private String subtotal;
    private String shipping;
    private String shippingDiscount;
    private String handlingFee;
    private String tax;

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public void setShippingDiscount(String shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }

    public void setHandlingFee(String handlingFee) {
        this.handlingFee = handlingFee;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }
}
