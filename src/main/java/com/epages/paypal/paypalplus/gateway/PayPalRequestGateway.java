/*
 * Contract for running a PayPal request with logging around it, returning either a typed response
 * or the raw string.
 */
package com.epages.paypal.paypalplus.gateway;

import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;

public interface PayPalRequestGateway {

    <T> T executeRequest(PayPalRequest request, Class<T> targetClass) throws WebServiceException;

    /**
     * Returns the response body as a string and uses webServiceName as the label in the log.
     */
    String executeRequest(PayPalRequest request, String webServiceName) throws WebServiceException;

}
