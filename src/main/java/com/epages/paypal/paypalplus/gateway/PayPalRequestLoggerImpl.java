/*
 * Writes PayPal traffic to the debug log. An outgoing request is logged with its id, method,
 * target, headers and body, with authentication masked. Typed responses are converted to JSON and
 * passed to the string overload, which pretty-prints them before logging. Null responses produce a
 * warning instead.
 */
package com.epages.paypal.paypalplus.gateway;

import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayPalRequestLoggerImpl implements PayPalRequestLogger {

    private static final Logger log = LoggerFactory.getLogger(PayPalRequestLoggerImpl.class);
    /**
     * The parser and pretty-printing Gson are static and shared by every call.
     */
    private final static JsonParser parser = new JsonParser();
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    @Override
    public void logRequest(PayPalRequest request) {

        String requestName = request.getClass().getSimpleName();
        // Credentials and access tokens are never written to the log.
        String authentication = "--- replaced ---";

        // Headers and body are logged in full; only the authentication value is replaced.
        String message = String.format("Sending %s to PayPal:%nPayPal-Request-Id: %s%nHttpMethod: %s%nRequest-Target: %s%nRequest-Authentication: %s%nRequest-Headers: %s%nRequest-Body: %s", requestName, request.getRequestId(), request.getHttpMethod(), request.getTargetResource(), authentication, request.getHttpHeaders(), request.getRequestBody());
        log.debug(message);
    }

    @Override
    public <T> void logResponse(T response) {
        if (response == null) {
            log.warn("Received response was null.");
            return;
        }

        // The log label is the response's simple class name, and the response is serialized with
        // the SDK formatter before taking the string path.
        String responseName = response.getClass().getSimpleName();

        logResponse(SdkUtil.toJSON(response), responseName);
    }

    @Override
    public void logResponse(String response, String responseName) {
        if (response == null) {
            log.warn("Received response was null.");
            return;
        }
        String message = String.format("Received %s from PayPal:%n%s", responseName, formatJson(response));
        log.debug(message);
    }

    /**
     * Returns the input unchanged if it cannot be parsed as JSON, so a non-JSON response is still
     * logged as is.
     */
    private String formatJson(String jsonString) {
        String prettyResponse = jsonString;

        try {

            JsonElement jsonElement = parser.parse(jsonString);
            prettyResponse = gson.toJson(jsonElement);
        } catch (JsonSyntaxException e) {
            log.debug(String.format("Response from PayPal is not valid JSON: %s", e.getMessage()));
        }

        return prettyResponse;
    }
}
