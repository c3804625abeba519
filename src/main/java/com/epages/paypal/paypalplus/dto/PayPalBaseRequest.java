/*
 * Holds the transport details of a PayPal call (target resource, HTTP method, raw payload and SDK
 * APIContext) for concrete request classes to inherit. Access token, request id and HTTP headers
 * are not stored here; they are read from and written to the APIContext. setApiContext must
 * therefore run before any of those methods, or they throw NullPointerException. getRequestBody
 * turns the request object itself into JSON through SdkUtil, so subclasses define the body through
 * their own state.
 */
package com.epages.paypal.paypalplus.dto;

import com.epages.paypal.paypalplus.gateway.SdkUtil;
import com.paypal.base.rest.APIContext;
import com.paypal.base.rest.HttpMethod;

import java.util.Map;

public abstract class PayPalBaseRequest implements PayPalRequest {
    /**
     * The transient modifier marks these four fields as outside the object's serialized state;
     * they describe how to send the request, not its content.
     */
    private transient String targetResource;
    private transient String payload;
    private transient HttpMethod httpMethod;
    private transient APIContext apiContext;

    @Override
    public String getAccessToken() {
        return apiContext.getAccessToken();
    }

    @Override
    public String getRequestId() {
        return apiContext.getRequestId();
    }

    @Override
    public void setPayload(final String payload) {
        this.payload = payload;
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public void setApiContext(final APIContext apiContext) {
        this.apiContext = apiContext;
    }

    @Override
    public APIContext getApiContext() {
        return apiContext;
    }

    @Override
    public void setHttpHeader(final String headerName, final String headerValue) {
        getHttpHeaders().put(headerName, headerValue);
    }

    @Override
    public void setHttpHeaders(final Map<String, String> httpHeaders) {
        apiContext.setHTTPHeaders(httpHeaders);
    }

    @Override
    public Map<String, String> getHttpHeaders() {
        return apiContext.getHTTPHeaders();
    }

    @Override
    public void setTargetResource(final String target) {
        this.targetResource = target;
    }

    @Override
    public String getTargetResource() {
        return this.targetResource;
    }

    @Override
    public void setHttpMethod(final HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return this.httpMethod;
    }

    @Override
    public String getRequestBody() {
        return SdkUtil.toJSON(this);
    }
}
