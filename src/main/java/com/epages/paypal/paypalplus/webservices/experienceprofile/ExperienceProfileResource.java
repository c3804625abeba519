/*
 * Exposes JAX-RS endpoints that create and delete PayPal payment experience profiles. Each handler
 * first turns the credentials bean into a request context through the authorization service, and
 * answers 401 when that context is null. Only after that does it hand the shop request to the
 * experience profile service.
 */
package com.epages.paypal.paypalplus.webservices.experienceprofile;

import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationService;
import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;
import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.experienceprofile.ExperienceProfileRequestEp6;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.BeanParam;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import static javax.ws.rs.core.Response.Status.UNAUTHORIZED;

@Path("payments/paypalplus/paymentexperience")
public class ExperienceProfileResource {
    @Inject
    private ExperienceProfileService experienceProfileService;
    @Inject
    private PayPalPlusAuthorizationService authorizationService;

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Response createPaymentExperienceProfile(ExperienceProfileRequestEp6 requestEp6, @Valid @BeanParam PayPalPlusCredentials credentials){
        // A null context means the credentials were not accepted, and in that case no call is made
        // to the profile service.
        PayPalPlusRequestContext requestContext = authorizationService.getAuthorization(credentials);
        if(requestContext == null){
            return Response.status(UNAUTHORIZED).build();
        }

        // The string returned by the service is sent back unchanged as the 200 body.
        String response = experienceProfileService.createProfile(requestContext,requestEp6);
        return Response.ok(response).build();
    }

    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    public Response deletePaymentExperienceProfile(ExperienceProfileRequestEp6 requestEp6, @Valid @BeanParam PayPalPlusCredentials credentials){
        PayPalPlusRequestContext requestContext = authorizationService.getAuthorization(credentials);
        if(requestContext == null){
            return Response.status(UNAUTHORIZED).build();
        }

        // The profile id is taken from requestEp6. Delete has no body to return, so success is
        // reported as 204.
        experienceProfileService.deleteProfile(requestContext,requestEp6);
        return Response.noContent().build();
    }
}
