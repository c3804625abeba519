/*
 * Holds up to three patch operations for an existing payment: amount, shipping address and billing
 * address. The request body is built by hand as one JSON array rather than by serializing this
 * object, so each patch is converted on its own.
 */
package com.epages.paypal.paypalplus.dto.patchpayment;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;
import com.epages.paypal.paypalplus.gateway.SdkUtil;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PatchPaymentRequest extends PayPalBaseRequest {

    private PatchAmount patchAmount;
    private PatchAddress patchShippingAddress;
    private PatchAddress patchBillingAddress;

    public PatchAmount getPatchAmount() {
        return patchAmount;
    }

    public void setPatchAmount(PatchAmount patchAmount) {
        this.patchAmount = patchAmount;
    }

    public PatchAddress getPatchShippingAddress() {
        return patchShippingAddress;
    }

    public void setPatchShippingAddress(PatchAddress patchShippingAddress) {
        this.patchShippingAddress = patchShippingAddress;
    }

    public void setPatchBillingAddress(PatchAddress patchBillingAddress) {
        this.patchBillingAddress = patchBillingAddress;
    }

    public PatchAddress getPatchBillingAddress() {
        return patchBillingAddress;
    }

    @Override
    public String getRequestBody() {
        // Each patch goes through the SDK JSON formatter. The results always fill three slots in
        // the fixed order amount, shipping, billing, whether or not a field was set.
        return String.format("[%s,%s,%s]",SdkUtil.toJSON(patchAmount),SdkUtil.toJSON(patchShippingAddress),SdkUtil.toJSON(patchBillingAddress));
    }
}
