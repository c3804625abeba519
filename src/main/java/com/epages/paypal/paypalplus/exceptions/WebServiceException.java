/*
 * An unchecked exception for failed PayPal calls that keeps PayPal's HTTP status and raw response
 * text beside the message.
 */
package com.epages.paypal.paypalplus.exceptions;

public class WebServiceException extends RuntimeException {

    private final int paypalResponseStatus;
    private final String paypalResponse;

    @Override
    public String getMessage() {
        // Appends the stored status and response to the base message. For example,
        // "PatchPaymentRequest failed." with status 400 becomes "PatchPaymentRequest failed.
        // PayPal StatusCode: 400 PayPal Response: " followed by the response text.
        return super.getMessage() + " PayPal StatusCode: " + getPaypalResponseStatus() + " PayPal Response: " + getPaypalResponse();
    }

    public WebServiceException(String message, int paypalResponseStatus, String paypalResponse){
        super(message);
        this.paypalResponseStatus = paypalResponseStatus;
        this.paypalResponse = paypalResponse;
    }

    public int getPaypalResponseStatus() {
        return paypalResponseStatus;
    }

    public String getPaypalResponse() {
        return paypalResponse;
    }
}
