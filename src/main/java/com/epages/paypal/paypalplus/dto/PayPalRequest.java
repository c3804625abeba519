/*
 * Contract a PayPal request offers the gateway: token and request id from an SDK APIContext, HTTP
 * headers, target resource, method, a raw payload, and the body to send. All methods but
 * getRequestBody store or read a setting.
 */
package com.epages.paypal.paypalplus.dto;

import com.paypal.base.rest.APIContext;
import com.paypal.base.rest.HttpMethod;

import java.util.Map;

public interface PayPalRequest {

    String getAccessToken();

    String getRequestId();

    void setApiContext(APIContext apiContext);

    APIContext getApiContext();

    void setPayload(String payload);

    String getPayload();

    void setHttpHeader(String headerName, String headerValue);

    void setHttpHeaders(Map<String, String> httpHeaders);

    Map<String, String> getHttpHeaders();

    void setTargetResource(String target);

    String getTargetResource();

    void setHttpMethod(HttpMethod httpMethod);

    HttpMethod getHttpMethod();

    /**
     * Returns the whole request body as json string
     *
     * @return request body as json string
     */
    String getRequestBody();

}
