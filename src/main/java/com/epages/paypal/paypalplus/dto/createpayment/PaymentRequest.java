package com.epages.paypal.paypalplus.dto.paymentrequest;

import com.epages.paypal.paypalplus.dto.paymentresponse.PaymentResponse;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.paypal.base.rest.APIContext;
import com.paypal.base.rest.HttpMethod;
import com.paypal.base.rest.PayPalRESTException;
import com.paypal.base.rest.PayPalResource;
import com.paypal.base.sdk.info.SDKVersionImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentRequest extends PayPalResource {


    private String intent;

    @JsonProperty("experience_profile_id")
    private String experienceProfileId;

    private Payer payer;

    private List<Transaction> transactions;

    @JsonProperty("redirect_urls")
    private RedirectUrls redirectUrls;

    private static final String PAYMENT_RESOURCE_PATH = "v1/payments/payment";

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getExperienceProfileId() {
        return experienceProfileId;
    }

    public void setExperienceProfileId(String experienceProfileId) {
        this.experienceProfileId = experienceProfileId;
    }

    public Payer getPayer() {
        return payer;
    }

    public void setPayer(Payer payer) {
        this.payer = payer;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public RedirectUrls getRedirectUrls() {
        return redirectUrls;
    }

    public void setRedirectUrls(RedirectUrls redirectUrls) {
        this.redirectUrls = redirectUrls;
    }

    /**
     * Create the Payment.
     *
     * @param apiContext
     *            {@link APIContext} to be used for the call.
     * @return {@link PaymentResponse} object.
     * @throws PayPalRESTException
     */
    public PaymentResponse create(APIContext apiContext) throws PayPalRESTException {
        Preconditions.checkNotNull(apiContext, "APIContext cannot be null");
        Preconditions.checkNotNull(apiContext.getAccessToken(), "APIContext cannot be null");
        Preconditions.checkArgument(StringUtils.isNotEmpty(apiContext.getAccessToken()),
                "APIContext.accessToken cannot be empty");

        if (apiContext.getHTTPHeaders() == null) {
            apiContext.setHTTPHeaders(Maps.<String, String>newHashMap());
        }
        apiContext.getHTTPHeaders().put("Content-Type", "application/json");

        // Set the User-Agent Header.
        apiContext.setSdkVersion(new SDKVersionImpl());
        String payLoad = toJSON();
        return configureAndExecute(apiContext, HttpMethod.POST, PAYMENT_RESOURCE_PATH, payLoad,
                PaymentResponse.class);
    }

}
