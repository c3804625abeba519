/*
 * Thin static wrapper around the PayPal SDK JSON formatter.
 */
package com.epages.paypal.paypalplus.gateway;

import com.paypal.base.rest.JSONFormatter;

public class SdkUtil {

    // Utility class.
    private SdkUtil() {
    }

    public static <T> String toJSON(T obj) {
        return JSONFormatter.toJSON(obj);
    }
}
