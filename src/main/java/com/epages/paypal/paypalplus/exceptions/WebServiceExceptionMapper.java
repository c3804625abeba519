/*
 * A JAX-RS provider that answers every WebServiceException with 502 Bad Gateway, ignoring the
 * PayPal status stored in the exception.
 */
package com.epages.paypal.paypalplus.exceptions;

import com.epages.ws.rs.ext.RestExceptionMapper;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

@Provider
public final class WebServiceExceptionMapper extends RestExceptionMapper<WebServiceException> {
    @Override
    protected Response.StatusType getStatus(WebServiceException exception) {
        return Response.Status.BAD_GATEWAY;
    }
}
