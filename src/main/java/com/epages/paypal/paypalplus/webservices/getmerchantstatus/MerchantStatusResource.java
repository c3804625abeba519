/*
 * Answers a POST on merchantstatus with the PayPal integration status of a merchant. It checks the
 * two required ids, authorizes the credentials into a request context, and looks up the merchant
 * id from the partner account and tracking id. It then fetches the status for that partner and
 * merchant id pair. The two service calls have to run in this order because the status call needs
 * the merchant id from the first.
 */
package com.epages.paypal.paypalplus.webservices.getmerchantstatus;

import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationService;
import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;
import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.getmerchantid.MerchantIdResponse;
import com.epages.paypal.paypalplus.dto.getmerchantstatus.MerchantStatusRequestEp6;
import com.epages.paypal.paypalplus.webservices.getmerchantid.MerchantIdService;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.BeanParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import static javax.ws.rs.core.Response.Status.BAD_REQUEST;
import static javax.ws.rs.core.Response.Status.UNAUTHORIZED;

@Path("payments/paypalplus")
public class MerchantStatusResource {

    @Inject
    private PayPalPlusAuthorizationService authorizationService;
    @Inject
    private MerchantStatusService merchantStatusService;
    @Inject
    private MerchantIdService merchantIdService;

    @POST
    @Path("merchantstatus")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getMerchantStatus(MerchantStatusRequestEp6 merchantStatusRequest, @Valid @BeanParam PayPalPlusCredentials credentials) {

        // Both ids are needed to build the merchant id lookup path, so if either is missing the
        // handler answers 400 before any authorization happens.
        if(merchantStatusRequest.getProviderPayPalAccountId() == null || merchantStatusRequest.getTrackingId() == null){
            return Response.status(BAD_REQUEST).build();
        }

        PayPalPlusRequestContext requestContext = authorizationService.getAuthorization(credentials);
        if (requestContext == null) {
            return Response.status(UNAUTHORIZED).build();
        }

        MerchantIdResponse merchantIdResponse = merchantIdService.getMerchantId(requestContext,merchantStatusRequest);
        // The merchant id found in the lookup and the caller's partner account id together form
        // the status path.
        String merchantId = merchantIdResponse.getMerchantId();
        String partnerId = merchantStatusRequest.getProviderPayPalAccountId();
        
        String merchantStatusResponse = merchantStatusService.getMerchantStatus(requestContext, partnerId,merchantId);
        // The status string from the service is returned unchanged as the 200 body.
        return Response.ok(merchantStatusResponse).build();
    }
}
