/*
 * Contract for writing outgoing PayPal requests and their responses to the log.
 */
package com.epages.paypal.paypalplus.gateway;

import com.epages.paypal.paypalplus.dto.PayPalRequest;

public interface PayPalRequestLogger {

    void logRequest(PayPalRequest request);

    <T> void logResponse(T response);

    void logResponse(String response, String responseName);
}
