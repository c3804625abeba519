/*
 * Notification body sent to the shop after an IPN message: NotificationServiceImpl fills each of
 * the six fields from one IPN key and posts the object as JSON. All values stay strings exactly as
 * received, so nothing is parsed here.
 */
package com.epages.paypal.paypalplus.dto.ipn;

public class NotificationRequestEp6 {

    private String paymentStatus;
    private String payerId;
    /**
     * Filled from mc_gross, so an amount such as 19.99 arrives as the text 19.99.
     */
    private String paymentAmount;
    private String paymentCurrency;
    private String transactionId;
    /**
     * Filled from the IPN key custom.
     */
    private String lineitemPaymentGuid;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getLineitemPaymentGuid() {
        return lineitemPaymentGuid;
    }

    public void setLineitemPaymentGuid(String lineitemPaymentGuid) {
        this.lineitemPaymentGuid = lineitemPaymentGuid;
    }
}
