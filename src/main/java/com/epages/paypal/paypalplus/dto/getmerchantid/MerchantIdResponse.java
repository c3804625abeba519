/*
 * Read-only merchant id; with no setter, it stays null unless filled reflectively.
 */
package com.epages.paypal.paypalplus.dto.getmerchantid;

public class MerchantIdResponse {

    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }
}
