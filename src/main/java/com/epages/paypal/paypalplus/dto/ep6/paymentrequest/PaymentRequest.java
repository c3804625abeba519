package com.epages.paypal.paypalplus.dto.ep6.paymentrequest;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentRequest {

    private String basketCurrency;

    private String returnUrl;

    private String cancelUrl;

    private BigDecimal basketPrice;

    private BigDecimal shippingPrice;

    private String experienceProfileId;

    private List<LineItem> lineItems;

    private ShippingAddress shippingAddress;

    private String lineItemPaymentGUID;

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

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

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<LineItem> lineItems) {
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

    public String getLineItemPaymentGUID(){
        return lineItemPaymentGUID;
    }

    public void setLineItemPaymentGUID(String lineItemPaymentGUID){
        this.lineItemPaymentGUID = lineItemPaymentGUID;
    }
}
