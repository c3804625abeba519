/*
 * Merchant status request; every member comes from the base request.
 */
package com.epages.paypal.paypalplus.dto.getmerchantstatus;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;

public class MerchantStatusRequest extends PayPalBaseRequest {
}
