/*
 * Payment request in the shop's own flat shape: basket currency, return and cancel addresses,
 * basket and shipping prices, an optional experience profile id, LineItemEp6 entries, an
 * AddressEp6 shipping address and a line item payment GUID. Every member is a plain getter or
 * setter with no checks. The list and the address are stored and returned as given, so a caller
 * that changes them changes this request.
 */
package com.epages.paypal.paypalplus.dto.ep6.paymentrequest;

import com.epages.paypal.paypalplus.dto.createpayment.LineItemEp6;
import com.epages.paypal.paypalplus.dto.patchpayment.AddressEp6;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;

/**
 * When Jackson writes this object, null fields, empty strings and an empty line item list are
 * omitted; Gson ignores this annotation.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentRequest {

    private String basketCurrency;

    private String returnUrl;

    private String cancelUrl;

    /**
     * BigDecimal keeps scale, so 10.50 and 10.5 are not equal under equals, though compareTo gives
     * 0.
     */
    private BigDecimal basketPrice;

    private BigDecimal shippingPrice;

    private String experienceProfileId;

    private List<LineItemEp6> lineItems;

    /**
     * AddressEp6 has getters, unlike the write-only Address in the same package.
     */
    private AddressEp6 shippingAddress;

    private String lineItemPaymentGUID;

    public AddressEp6 getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(AddressEp6 shippingAddress) {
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

    public List<LineItemEp6> getLineItems() {
        return lineItems;
    }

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

    public String getLineItemPaymentGUID(){
        return lineItemPaymentGUID;
    }

    public void setLineItemPaymentGUID(String lineItemPaymentGUID){
        this.lineItemPaymentGUID = lineItemPaymentGUID;
    }
}
