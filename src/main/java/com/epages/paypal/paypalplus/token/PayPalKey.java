/*
 * An immutable cache key that pairs a client id with its secret. Two keys match only when both
 * strings are equal.
 */
package com.epages.paypal.paypalplus.token;

import com.google.common.base.Preconditions;

import java.util.Objects;

public class PayPalKey {

    private final String clientId;

    private final String clientSecret;

    /**
     * A null id or secret throws NullPointerException here. This is what lets equals and hashCode
     * use the fields without null checks.
     */
    public PayPalKey(String clientId, String clientSecret) {
        Preconditions.checkNotNull(clientId);
        Preconditions.checkNotNull(clientSecret);
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    @Override
    public int hashCode() {
        return Objects.hash(clientId, clientSecret);
    }

    @Override
    public boolean equals(Object other) {
        // A null argument or any object that is not a PayPalKey returns false.
        if (other instanceof PayPalKey) {
            final PayPalKey that = (PayPalKey) other;
            return this.clientId.equals(that.clientId) && this.clientSecret.equals(that.clientSecret);
        }
        return false;
    }
}
