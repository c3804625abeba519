/*
 * Sends the call that executes a payment. The body carries only the payer id; create checks the
 * APIContext token, adjusts that same context by setting a JSON Content-Type header and an SDK
 * version, builds the body through getRequestBody from PayPalBaseRequest, and posts it to
 * v1/payments/payment/{id}/execute through the PayPal SDK's configureAndExecute. The answer comes
 * back as an ExecutePaymentResponse.
 */
package com.epages.paypal.paypalplus.dto.executepayment;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.gson.annotations.SerializedName;
import com.paypal.base.rest.APIContext;
import com.paypal.base.rest.HttpMethod;
import com.paypal.base.rest.PayPalRESTException;
import com.paypal.base.sdk.info.SDKVersionImpl;

import org.apache.commons.lang3.StringUtils;

import static com.paypal.base.rest.PayPalResource.configureAndExecute;

/**
 * When Jackson writes the body, a null payerID is left out, so a request from the no-argument
 * constructor carries no payer_id.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ExecutePaymentRequest extends PayPalBaseRequest {
    @JsonProperty("payer_id")
    @SerializedName("payer_id")
    private String payerID;

    /**
     * Leaves payerID null until setPayerID fills it.
     */
    public ExecutePaymentRequest() {}

    /**
     * Creates a request for the given payer.
     * @param payerID
     */
    public ExecutePaymentRequest(String payerID) {
    	// A null payer id fails here with a NullPointerException from Guava.
    	Preconditions.checkNotNull(payerID);
    	this.payerID = payerID;
    }


    public String getPayerID() {
        return payerID;
    }


    public void setPayerID(String payerID) {
        this.payerID = payerID;
    }

    /**
     * Execute the Payment.
     *
     * @param apiContext
     *            {@link APIContext} to be used for the call.
     * @param paymentID
     *            {@link String} id of the payment to execute.
     * @return  {@link ExecutePaymentResponse} object.
     * @throws PayPalRESTException
     */
    public ExecutePaymentResponse create(APIContext apiContext, String paymentID) throws PayPalRESTException {
        Preconditions.checkNotNull(apiContext, "APIContext cannot be null");
        // A null token fails with NullPointerException and an empty one with
        // IllegalArgumentException, both before the context is changed.
        Preconditions.checkNotNull(apiContext.getAccessToken(), "APIContext.accessToken cannot be null");
        Preconditions.checkArgument(StringUtils.isNotEmpty(apiContext.getAccessToken()),
                "APIContext.accessToken cannot be empty");

        // Headers are created only when absent, so existing entries survive; Content-Type is then
        // set on the caller's context, which keeps it after this call.
        if (apiContext.getHTTPHeaders() == null) {
            apiContext.setHTTPHeaders(Maps.<String, String>newHashMap());
        }
        apiContext.getHTTPHeaders().put("Content-Type", "application/json");

        // Set the User-Agent Header.
        apiContext.setSdkVersion(new SDKVersionImpl());
        String payLoad = getRequestBody();

        // The id is inserted as is: PAY-1 gives v1/payments/payment/PAY-1/execute, and null gives
        // the segment null.
        String executePaymentPath = "v1/payments/payment/"+paymentID+"/execute";
        return configureAndExecute(apiContext, HttpMethod.POST, executePaymentPath, payLoad,
                ExecutePaymentResponse.class);
    }
}
