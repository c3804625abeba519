/*
 * Unchecked exception that carries the HTTP status and raw body of a failed PayPal call and adds
 * both to its message text.
 */
package com.epages.paypal.paypalplus;

public class WebServiceException extends RuntimeException {

    /**
     * Rebuilt on every call; a null base message or response body shows up as the text null.
     */
    @Override
    public String getMessage() {
        return super.getMessage() + " PayPal StatusCode: " + getPaypalResponseStatus() + " PayPal Response: " + getPaypalResponse();
    }

    private final int paypalResponseStatus;

    private final String paypalResponse;

    public WebServiceException(String message, int paypalResponseStatus, String paypalResponse) {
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
