/*
 * Contract for fetching a merchant's integration status at PayPal for a given partner and merchant
 * id pair, returned as a string.
 */
package com.epages.paypal.paypalplus.webservices.getmerchantstatus;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;

public interface MerchantStatusService {
    String getMerchantStatus(PayPalPlusRequestContext requestContext, String partnerId, String merchantId) throws WebServiceException;
}
