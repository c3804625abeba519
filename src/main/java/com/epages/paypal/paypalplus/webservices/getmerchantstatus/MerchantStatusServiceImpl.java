/*
 * Fetches a merchant's integration status from PayPal. getMerchantStatus uses createRequest to
 * build a GET request to the partner's merchant-integrations path for the merchant. It then hands
 * that request to the gateway with the name MerchantStatusResponse and returns the gateway's
 * string result.
 */
package com.epages.paypal.paypalplus.webservices.getmerchantstatus;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.dto.getmerchantstatus.MerchantStatusRequest;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGateway;
import com.google.inject.Inject;
import com.paypal.base.rest.HttpMethod;

public class MerchantStatusServiceImpl implements MerchantStatusService {
    private PayPalRequestGateway gateway;
    /**
     * For example, partner "P1" and merchant "M2" give
     * /v1/customer/partners/P1/merchant-integrations/M2.
     */
    private static final String MERCHANTSTATUS_RESOURCE_PATH = "/v1/customer/partners/%s/merchant-integrations/%s";

    @Inject
    public MerchantStatusServiceImpl(PayPalRequestGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public String getMerchantStatus(PayPalPlusRequestContext requestContext, String partnerId, String merchantId) throws WebServiceException {
        PayPalRequest paypalRequest = createRequest(requestContext, partnerId, merchantId);
        return gateway.executeRequest(paypalRequest, "MerchantStatusResponse");
    }

    private PayPalRequest createRequest(PayPalPlusRequestContext requestContext, String partnerId, String merchantId) {
        String targetResource = String.format(MERCHANTSTATUS_RESOURCE_PATH, partnerId, merchantId);
        PayPalRequest paypalRequest = new MerchantStatusRequest();
        paypalRequest.setApiContext(requestContext.getAPIContext());
        // A GET carries no body, but the JSON content type is still set, in the same way as in the
        // other services.
        paypalRequest.setHttpHeader("Content-Type", "application/json");
        paypalRequest.setHttpMethod(HttpMethod.GET);
        paypalRequest.setTargetResource(targetResource);
        return paypalRequest;
    }


}
