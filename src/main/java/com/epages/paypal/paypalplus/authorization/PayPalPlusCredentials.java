/*
 * Carries the PayPal API credentials of one request, filled by JAX-RS from five HTTP headers, and
 * serves as the key of the access token cache. Because equality and hash code cover every field,
 * including the secret and the test flag, two requests share a cached token only when all five
 * values match.
 */
package com.epages.paypal.paypalplus.authorization;

import java.util.Objects;

import javax.validation.constraints.NotNull;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;

public class PayPalPlusCredentials {

    @NotNull
    private final String providerClientId;

    @NotNull
    private final String providerClientSecret;

    @NotNull
    private final String merchantClientId;

    @NotNull
    private final boolean isTestMode;

    @NotNull
    private final String payPalPartnerAttributionId;

    public PayPalPlusCredentials(
            @HeaderParam("providerClientId") String providerClientId,
            @HeaderParam("providerClientSecret") String providerClientSecret,
            @DefaultValue("") @HeaderParam("merchantClientId") String merchantClientId,
            @HeaderParam("isTestTransaction") boolean isTestMode,
            @HeaderParam("payPalPartnerAttributionId") String payPalPartnerAttributionId) {
        this.providerClientId = providerClientId;
        this.providerClientSecret = providerClientSecret;
        this.merchantClientId = merchantClientId;
        this.isTestMode = isTestMode;
        this.payPalPartnerAttributionId = payPalPartnerAttributionId;
    }

    public String getProviderClientId() {
        return providerClientId;
    }

    public String getProviderClientSecret() {
        return providerClientSecret;
    }

    public String getMerchantClientId() {
        return merchantClientId;
    }

    public String getPayPalPartnerAttributionId() {
        return payPalPartnerAttributionId;
    }

    /**
     * True whenever a merchant client id was supplied; this picks the third-party token request in
     * createAuthorization.
     */
    public boolean isThirdParty() {
        return !merchantClientId.isEmpty();
    }

    public boolean isTestMode() {
        return isTestMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                providerClientId,
                providerClientSecret,
                merchantClientId,
                isTestMode,
                payPalPartnerAttributionId);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof PayPalPlusCredentials) {
            PayPalPlusCredentials that = (PayPalPlusCredentials) other;

            return this.providerClientId.equals(that.providerClientId) &&
                    this.providerClientSecret.equals(that.providerClientSecret) &&
                    this.merchantClientId.equals(that.merchantClientId) &&
                    this.isTestMode == that.isTestMode &&
                    this.payPalPartnerAttributionId.equals(that.payPalPartnerAttributionId);
        }
        return false;
    }
}
