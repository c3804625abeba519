/*
 * Top-level body for creating a payment, extending PayPalBaseRequest: intent, an optional
 * experience profile id, the Payer, a list of Transaction entries and RedirectUrls. Only
 * experience_profile_id and redirect_urls get snake_case names through JsonProperty; the other
 * fields keep their Java names.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * When Jackson writes this object, null fields, empty strings and empty lists are left out; Gson
 * ignores this annotation.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentRequest extends PayPalBaseRequest {


    private String intent;

    @JsonProperty("experience_profile_id")
    private String experienceProfileId;

    private Payer payer;

    /**
     * Stored as given, and the getter returns the same list, so changing that list changes this
     * request.
     */
    private List<Transaction> transactions;

    @JsonProperty("redirect_urls")
    private RedirectUrls redirectUrls;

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
}
