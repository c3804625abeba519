/*
 * Serves GET payments/paypalplus/accesstoken: the credentials are read from request headers,
 * checked by bean validation through @Valid, and passed to the authorization service, whose result
 * becomes the JSON body.
 */
package com.epages.paypal.paypalplus.authorization;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.BeanParam;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("payments/paypalplus")
public class PayPalPlusAuthorizationResource {

    @Inject
    private PayPalPlusAuthorizationService authorizationService;

    @GET
    @Path("accesstoken")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAccessToken(@Valid @BeanParam PayPalPlusCredentials credentials) {

        PayPalPlusRequestContext requestContext = authorizationService.getAuthorization(credentials);

        if (requestContext != null) {
            return Response.ok(requestContext).build();
        }

        // A null context means no token could be obtained, which this endpoint reports as 401 with
        // an empty body.
        return Response.status(Status.UNAUTHORIZED).build();
    }
}
