/*
 * Shipping address with the same five string fields as Address, but with getters too, as held by
 * the ep6 PaymentRequest. Values are stored with no checks. Since the two types are unrelated,
 * turning one into an Address means copying each field.
 */
package com.epages.paypal.paypalplus.dto.patchpayment;

public class AddressEp6 {

    private String recipientName;
    private String line1;
    private String city;
    private String postalCode;
    private String countryCode;

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
