/*
 * Exposes a GET endpoint that trades a client id from the query and a client secret from a header
 * for an access token from the token service.
 */
package com.epages.paypal.paypalplus.token;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("payments/paypalplus")
public class AccessTokenResource {

  @Inject
  private AccessTokenService tokenService;

  @GET
  @Path("accesstoken")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getAccessToken(@NotNull @QueryParam("clientID") String clientID,
                                 @NotNull @HeaderParam("clientSecret") String clientSecret) {
    AccessToken accessToken = tokenService.createToken(clientID, clientSecret);
    // A null token is answered with 401 Unauthorized and no body; otherwise the token object is
    // returned as the JSON entity.
    if (accessToken != null) {
      return Response.ok(accessToken).build();
    } else {
      return Response.status(Response.Status.UNAUTHORIZED).build();
    }
  }

}
