/*
 * Looks up a merchant's PayPal id from a partner account id and a tracking id. getMerchantId
 * builds a GET request through createRequest. The gateway then executes that request and maps the
 * result to MerchantIdResponse instead of returning a raw string.
 */
package com.epages.paypal.paypalplus.webservices.getmerchantid;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.dto.getmerchantid.MerchantIdRequest;
import com.epages.paypal.paypalplus.dto.getmerchantid.MerchantIdResponse;
import com.epages.paypal.paypalplus.dto.getmerchantstatus.MerchantStatusRequestEp6;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGateway;
import com.google.inject.Inject;
import com.paypal.base.rest.HttpMethod;

public class MerchantIdServiceImpl implements MerchantIdService {
    private PayPalRequestGateway gateway;
    /**
     * The partner id fills the path and the tracking id goes in as a query parameter. For example,
     * partner "P1" and tracking "T9" give
     * v1/customer/partners/P1/merchant-integrations?tracking_id=T9.
     */
    private static final String MERCHANTID_RESOURCE_PATH = "v1/customer/partners/%s/merchant-integrations?tracking_id=%s";

    @Inject
    public MerchantIdServiceImpl(PayPalRequestGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public MerchantIdResponse getMerchantId(PayPalPlusRequestContext requestContext, MerchantStatusRequestEp6 merchantStatusRequest) throws WebServiceException {
        PayPalRequest paypalRequest = createRequest(requestContext, merchantStatusRequest);
        return gateway.executeRequest(paypalRequest, MerchantIdResponse.class);
    }

    private PayPalRequest createRequest(PayPalPlusRequestContext requestContext, MerchantStatusRequestEp6 merchantStatusRequest) {
        // String.format would write a null id as the text "null". MerchantStatusResource rejects
        // null ids before this service is called.
        String targetResource = String.format(MERCHANTID_RESOURCE_PATH, merchantStatusRequest.getProviderPayPalAccountId(), merchantStatusRequest.getTrackingId());
        PayPalRequest paypalRequest = new MerchantIdRequest();
        paypalRequest.setApiContext(requestContext.getAPIContext());
        paypalRequest.setHttpHeader("Content-Type", "application/json");
        paypalRequest.setHttpMethod(HttpMethod.GET);
        paypalRequest.setTargetResource(targetResource);
        return paypalRequest;
    }
}
