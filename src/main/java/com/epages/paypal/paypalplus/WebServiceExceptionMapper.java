/*
 * JAX-RS provider that maps a WebServiceException to an HTTP response, leaving message formatting
 * to the inherited RestExceptionMapper.
 */
package com.epages.paypal.paypalplus;

import com.epages.ws.rs.ext.RestExceptionMapper;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

@Provider
final class WebServiceExceptionMapper extends RestExceptionMapper<WebServiceException> {

    @Override
    protected String getMessage(WebServiceException exception, HttpServletRequest request) {
        return super.getMessage(exception, request);
    }

    /**
     * Every such exception becomes 502 Bad Gateway, whatever status PayPal itself returned.
     */
    @Override
    protected Response.StatusType getStatus(WebServiceException exception) {
        return Response.Status.BAD_GATEWAY;
    }

}
