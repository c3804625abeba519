/*
 * Creates a PayPal payment by converting the incoming PaymentRequestEp6 into a PayPalRequest,
 * attaching the caller's API context, and sending it to the gateway as a JSON POST to the payments
 * resource. The gateway's string result is returned unchanged.
 */
package com.epages.paypal.paypalplus.webservices.createpayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.dto.createpayment.PaymentRequestEp6;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGateway;
import com.paypal.base.rest.HttpMethod;

import javax.inject.Inject;

public class CreatePaymentServiceImpl implements CreatePaymentService {

    /**
     * Path of the payments resource, relative to the API base.
     */
    private static final String PAYMENT_RESOURCE_PATH = "v1/payments/payment";

    private final PayPalRequestGateway gateway;

    @Inject
    public CreatePaymentServiceImpl(PayPalRequestGateway gateway){
        this.gateway = gateway;
    }

    @Override
    public String createPayment(PayPalPlusRequestContext requestContext, PaymentRequestEp6 paymentRequest) throws WebServiceException {

        PaymentRequestBuilder paymentRequestBuilder = new PaymentRequestBuilder(paymentRequest);
        PayPalRequest paymentRequestPayPal =  paymentRequestBuilder.build();
        // Context, header, method and target are set after build, so these values replace any the
        // builder may have set.
        paymentRequestPayPal.setApiContext(requestContext.getAPIContext());
        paymentRequestPayPal.setHttpHeader("Content-Type", "application/json");
        paymentRequestPayPal.setHttpMethod(HttpMethod.POST);
        paymentRequestPayPal.setTargetResource(PAYMENT_RESOURCE_PATH);
        // The second argument is a label handed to the gateway; any WebServiceException raised
        // there reaches the caller.
        return gateway.executeRequest(paymentRequestPayPal, "CreatePaymentResponse");
    }
}
