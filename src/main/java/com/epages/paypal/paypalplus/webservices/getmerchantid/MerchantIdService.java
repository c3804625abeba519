/*
 * Contract for looking up a merchant id at PayPal from the partner account id and tracking id in a
 * merchant status request. The result is returned as a typed MerchantIdResponse.
 */
package com.epages.paypal.paypalplus.webservices.getmerchantid;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.getmerchantid.MerchantIdResponse;
import com.epages.paypal.paypalplus.dto.getmerchantstatus.MerchantStatusRequestEp6;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;

public interface MerchantIdService {
    MerchantIdResponse getMerchantId(PayPalPlusRequestContext requestContext, MerchantStatusRequestEp6 merchantStatusRequest) throws WebServiceException;
}
