/*
 * Base for request builders, with helpers to shorten text and format amounts as plain strings.
 */
package com.epages.paypal.paypalplus.webservices;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class PayPalRequestBuilder {

    protected String truncate(String source, int maxLength) {

        if (source.length() <= maxLength) {
            return source;
        }

        // Only limits of 50 or more get an ellipsis. With limit 50, a 60-character text keeps 47
        // characters plus "...". With limit 10, it is simply cut to 10.
        if (maxLength > 49) {
            return String.format("%s...", source.substring(0, maxLength - 3));
        }

        return source.substring(0, maxLength);
    }

    protected String convertToString(BigDecimal value) {
        // A null becomes "0.00". Values are rounded half-up to two places, so 1.005 gives "1.01".
        if (value == null) {
            value = BigDecimal.ZERO;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
