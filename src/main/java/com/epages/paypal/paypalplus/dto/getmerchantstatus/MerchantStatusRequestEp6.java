/*
 * Holds the two identifiers a merchant status lookup takes: the provider's PayPal account id and a
 * tracking id.
 */
package com.epages.paypal.paypalplus.dto.getmerchantstatus;

public class MerchantStatusRequestEp6 {

    private String providerPayPalAccountId;
    private String trackingId;

    public String getProviderPayPalAccountId() {
        return providerPayPalAccountId;
    }

    /**
     * The parameter has a different name, but its value is stored as the account id.
     */
    public void setProviderPayPalAccountId(String partnerId) {
        this.providerPayPalAccountId = partnerId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }
}
