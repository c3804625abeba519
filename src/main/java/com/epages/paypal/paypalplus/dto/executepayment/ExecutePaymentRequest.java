package com.epages.paypal.paypalplus.dto.executepayment;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;
import com.google.gson.annotations.SerializedName;

public class ExecutePaymentRequest extends PayPalBaseRequest {
    @SerializedName("payer_id")
    private String payerID;


    public String getPayerID() {
        return payerID;
    }


    public void setPayerID(String payerID) {
        this.payerID = payerID;
    }
}
