package com.epages.ws.rs.ext;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

/**
 * Stand-in for the ePages platform's exception mapper base: answers the status a subclass chooses,
 * with the exception's message as plain text.
 */
public abstract class RestExceptionMapper<E extends Throwable> implements ExceptionMapper<E> {

    @Context
    private HttpServletRequest request;

    @Override
    public Response toResponse(E exception) {
        return Response.status(getStatus(exception))
                .entity(getMessage(exception, request))
                .type(MediaType.TEXT_PLAIN)
                .build();
    }

    protected abstract Response.StatusType getStatus(E exception);

    protected String getMessage(E exception, HttpServletRequest request) {
        return exception.getMessage();
    }
}
