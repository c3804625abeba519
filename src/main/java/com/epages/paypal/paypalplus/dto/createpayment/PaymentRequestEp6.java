/*
 * Carries the basket data needed to create a payment: currency, component prices, return and
 * cancel URLs, an experience profile id and line items. It is a plain bean with getters and
 * setters and no checks or arithmetic, so nothing enforces that the prices add up; whoever fills
 * it must keep them consistent. Jackson's NON_EMPTY rule leaves null fields, empty strings and an
 * empty line item list out of the serialized JSON.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentRequestEp6 {

    /**
     * Currency for every price field below; the class does not check its format.
     */
    private String basketCurrency;
    /**
     * Prices are BigDecimal so amounts keep exact decimal digits; for example, 19.99 stays 19.99
     * instead of a nearby binary fraction.
     */
    private BigDecimal subTotalPrice;
    private String returnUrl;
    private String cancelUrl;
    private BigDecimal basketPrice;
    private BigDecimal taxPrice;
    private BigDecimal shippingPrice;
    private BigDecimal discountPrice;
    private BigDecimal handlingFeePrice;
    private String experienceProfileId;
    private List<LineItemEp6> lineItems;

    /**
     * Set and read only through its own accessors; nothing else in the class uses it.
     */
    private String lineItemPaymentGUID;

    public String getBasketCurrency() {
        return basketCurrency;
    }

    public void setBasketCurrency(String basketCurrency) {
        this.basketCurrency = basketCurrency;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getExperienceProfileId() {
        return experienceProfileId;
    }

    public void setExperienceProfileId(String experienceProfileId) {
        this.experienceProfileId = experienceProfileId;
    }

    public List<LineItemEp6> getLineItems() {
        return lineItems;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this request.
     */
    public void setLineItems(List<LineItemEp6> lineItems) {
        this.lineItems = lineItems;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public BigDecimal getBasketPrice() {
        return basketPrice;
    }

    public void setBasketPrice(BigDecimal basketPrice) {
        this.basketPrice = basketPrice;
    }

    public BigDecimal getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(BigDecimal shippingPrice) {
        this.shippingPrice = shippingPrice;

    }

    public void setSubTotalPrice(BigDecimal subTotalPrice) {
        this.subTotalPrice = subTotalPrice;
    }

    public BigDecimal getSubTotalPrice() {
        return subTotalPrice;
    }


    public String getLineItemPaymentGUID() {
        return lineItemPaymentGUID;
    }


    public void setLineItemPaymentGUID(String lineItemPaymentGUID) {
        this.lineItemPaymentGUID = lineItemPaymentGUID;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public BigDecimal getHandlingFeePrice() {
        return handlingFeePrice;
    }

    public void setHandlingFeePrice(BigDecimal handlingFeePrice) {
        this.handlingFeePrice = handlingFeePrice;

    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }
}
