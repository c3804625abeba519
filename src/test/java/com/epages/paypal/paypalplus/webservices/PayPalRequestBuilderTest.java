/*
 * Checks the two formatting helpers of PayPalRequestBuilder through an empty anonymous subclass.
 */
package com.epages.paypal.paypalplus.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class PayPalRequestBuilderTest {

    private final PayPalRequestBuilder builder = new PayPalRequestBuilder() {
    };

    @Test
    void truncateKeepsWhatFitsAndCutsLongLimitsWithAnEllipsis() {
        // Limits 127 and 50 cut to the limit minus 3 and add an ellipsis, so 128 characters at 127
        // become 124 plus the ellipsis. Limits 49 and 2 cut hard, as 60 characters at 49 and DEU
        // at 2 show.
        assertEquals("a".repeat(127), builder.truncate("a".repeat(127), 127));
        assertEquals("a".repeat(124) + "...", builder.truncate("a".repeat(128), 127));
        assertEquals("a".repeat(47) + "...", builder.truncate("a".repeat(51), 50));
        assertEquals("a".repeat(49), builder.truncate("a".repeat(49), 49));
        assertEquals("a".repeat(49), builder.truncate("a".repeat(60), 49));
        assertEquals("DE", builder.truncate("DEU", 2));
    }

    @Test
    void convertToStringRoundsHalfUpToTwoDecimalsAndTakesNullAsZero() {
        // Null becomes 0.00, and rounding is half up: 2.345 gives 2.35, while 2.3449 gives 2.34.
        assertEquals("0.00", builder.convertToString(null));
        assertEquals("2.35", builder.convertToString(new BigDecimal("2.345")));
        assertEquals("2.34", builder.convertToString(new BigDecimal("2.3449")));
        assertEquals("10.00", builder.convertToString(BigDecimal.TEN));
    }
}
