/*
 * Contract for sending a PayPal request and deserializing its response into a given type.
 */
package com.epages.paypal.paypalplus.gateway;

import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;

public interface PayPalRequestExecuter {

    <T> T execute(PayPalRequest request, Class<T> targetClass) throws WebServiceException;

}
