/*
 * Write-only shipping address that PatchAddress carries as its value: recipient, one street line,
 * city, postal code and country code, all strings, with no validation and no getters.
 */
package com.epages.paypal.paypalplus.dto.patchpayment;

public class Address {

    private String recipientName;
    private String line1;
    private String city;
    private String postalCode;
    private String countryCode;

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
