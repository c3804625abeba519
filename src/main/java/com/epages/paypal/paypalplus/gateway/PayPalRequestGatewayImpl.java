/*
 * Wraps the executor with logging on both sides of each call: log the request, execute it, log the
 * response, return it. Both collaborators are injected through the constructor and are not
 * replaced afterwards.
 */
package com.epages.paypal.paypalplus.gateway;

import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.google.inject.Inject;

public class PayPalRequestGatewayImpl implements PayPalRequestGateway {

    private PayPalRequestExecuter requestExecuter;
    private PayPalRequestLogger requestLogger;

    @Inject
    public PayPalRequestGatewayImpl(PayPalRequestExecuter requestExecuter, PayPalRequestLogger requestLogger) {
        this.requestExecuter = requestExecuter;
        this.requestLogger = requestLogger;
    }

    @Override
    public <T> T executeRequest(PayPalRequest request, Class<T> targetClass) throws WebServiceException {
        // The request is logged before it runs, so it is recorded even when execute throws. In
        // that case no response is logged and the exception propagates unchanged.
        requestLogger.logRequest(request);

        T response = requestExecuter.execute(request, targetClass);

        requestLogger.logResponse(response);

        return response;
    }

    @Override
    public String executeRequest(PayPalRequest request, String webServiceName) throws WebServiceException {
        requestLogger.logRequest(request);

        // Asks the executor for String.class, so the caller gets the untyped body while the log
        // uses the supplied name.
        String response = requestExecuter.execute(request, String.class);

        requestLogger.logResponse(response, webServiceName);

        return response;
    }
}
