/*
 * JAX-RS resource under payments/paypalplus/paymentexperience that creates (POST) and deletes
 * (DELETE) payment experience profiles. Both endpoints take the client id from the query string
 * and the client secret from a header, and exchange them for an access token before any profile
 * work. If no token is issued, the request ends with 401 and the profile service is never called.
 * Any other failure comes from the service as an exception, not as a status code set here.
 */
package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.token.AccessToken;
import com.epages.paypal.paypalplus.token.AccessTokenService;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.DELETE;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("payments/paypalplus/paymentexperience")
public class PaymentExperienceProfileResource {

  @Inject
  private PaymentExperienceProfileService paymentExperienceProfileService;

  @Inject
  private AccessTokenService accessTokenService;

  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response createPaymentExperienceProfile(PaymentExperienceProfile paymentExperienceProfile, @NotNull @QueryParam("clientID") String clientID,
                                                 @NotNull @HeaderParam("clientSecret") String clientSecret) {

    // A null token means the credentials were rejected, so the request is answered with 401 before
    // anything else runs.
    AccessToken accessToken = accessTokenService.createToken(clientID, clientSecret);
    if(accessToken == null) {
      return Response.status(Status.UNAUTHORIZED).build();
    }
    // The service returns the same profile object, now with the id PayPal assigned, and it becomes
    // the JSON body of the 200 response.
    PaymentExperienceProfile createdPaymentExperienceProfile = paymentExperienceProfileService.createPaymentExperience(paymentExperienceProfile,
                                                                                                                        accessToken.getAccessToken());
    return Response.ok(createdPaymentExperienceProfile).build();
  }

  @DELETE
  @Produces(MediaType.APPLICATION_JSON)
  @Path("{experienceProfileId}")
  public Response deletePaymentExperienceProfile(@NotNull @PathParam("experienceProfileId") String experienceID,
                                                 @NotNull @QueryParam("clientID") String clientID,
                                                 @NotNull @HeaderParam("clientSecret") String clientSecret) {

    AccessToken accessToken = accessTokenService.createToken(clientID, clientSecret);
    if(accessToken == null) {
      return Response.status(Status.UNAUTHORIZED).build();
    }

    // Delete needs only the profile id, so a fresh profile holding just the path value is enough.
    PaymentExperienceProfile paymentExperienceProfile = new PaymentExperienceProfile();
    paymentExperienceProfile.setId(experienceID);
    paymentExperienceProfileService.deletePaymentExperience(paymentExperienceProfile, accessToken.getAccessToken());
    // Answers 204 without checking the service's boolean result, because a failed delete reaches
    // here as an exception instead.
    return Response.noContent().build();
  }
}
