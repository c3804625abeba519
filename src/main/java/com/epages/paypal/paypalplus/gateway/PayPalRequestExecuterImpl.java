/*
 * Sends a request through the PayPal SDK, using the request's API context, HTTP method, target
 * resource and body. Any SDK REST failure is turned into a WebServiceException.
 */
package com.epages.paypal.paypalplus.gateway;

import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.paypal.base.rest.PayPalRESTException;
import com.paypal.base.rest.PayPalResource;

public class PayPalRequestExecuterImpl implements PayPalRequestExecuter {

    @Override
    public <T> T execute(PayPalRequest request, Class<T> targetClass) throws WebServiceException {

        T responseBody;
        try {
            responseBody = PayPalResource.configureAndExecute(request.getApiContext(), request.getHttpMethod(), request.getTargetResource(), request.getRequestBody(), targetClass);

        } catch (PayPalRESTException e) {
            // The message names the concrete request class, for example "PatchPaymentRequest
            // failed.".
            String message = String.format("%s failed.", request.getClass().getSimpleName());
            // The SDK's response code and message become the stored status and response text,
            // which the exception mapper and getMessage then expose.
            throw new WebServiceException(message, e.getResponsecode(), e.getMessage());
        }

        return responseBody;
    }
}
