package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.dto.ep6.paymentrequest.PaymentRequest;
import com.epages.paypal.paypalplus.dto.paymentresponse.PaymentResponse;
import com.paypal.base.rest.APIContext;
import com.paypal.base.rest.PayPalRESTException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PaymentRequestServiceImpl implements PaymentRequestService {

    private static final Logger log = LoggerFactory.getLogger(PaymentRequestServiceImpl.class);

    private final PayPalPlusConfig config;

    @Inject
    public PaymentRequestServiceImpl(PayPalPlusConfig config){
        this.config = config;
    }

    @Override
    public PaymentResponse createPayment(PaymentRequest paymentRequest, String accessToken) {
        try {
            return createPaymentAtPayPal(paymentRequest, accessToken);
        } catch(PayPalRESTException e) {
            log.error("create Payment request failed. ResponseCode: {}, Message: {}", e.getResponsecode(), e.getMessage());
            throw new WebServiceException("Payment could not be deleted.", e.getResponsecode(), e.getMessage());
        }
    }

    public PaymentResponse createPaymentAtPayPal(PaymentRequest paymentRequest, String accessToken) throws PayPalRESTException {

        PaymentRequestBuilder paymentRequestBuilder = new PaymentRequestBuilder(paymentRequest);
        com.epages.paypal.paypalplus.dto.paymentrequest.PaymentRequest paymentRequestPayPal =  paymentRequestBuilder.build();
        APIContext context = new APIContext(accessToken);
        context.setConfigurationMap(config.getPayPalSdkConfiguration());
        PaymentResponse Payment = paymentRequestPayPal.create(context);
        return Payment;

    }
}
