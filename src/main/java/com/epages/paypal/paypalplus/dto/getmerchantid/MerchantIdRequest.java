/*
 * Merchant id request relying entirely on the base request's fields and behaviour.
 */
package com.epages.paypal.paypalplus.dto.getmerchantid;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;

public class MerchantIdRequest extends PayPalBaseRequest {


    public MerchantIdRequest() {
    }

}
