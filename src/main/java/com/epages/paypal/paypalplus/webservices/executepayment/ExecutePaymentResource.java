package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentRequest;
import com.epages.paypal.paypalplus.dto.executepayment.ExecutePaymentResponse;
import com.epages.paypal.paypalplus.token.AccessToken;
import com.epages.paypal.paypalplus.token.AccessTokenService;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("payments/paypalplus")
public class ExecutePaymentResource {

  @Inject
  private AccessTokenService tokenService;

  @Inject
  private ExecutePaymentService executePaymentService;

  @POST
  @Path("payment/{paymentid}/execute")
  @Produces(MediaType.APPLICATION_JSON)
  public Response executePayment(ExecutePaymentRequest executePaymentRequest, @NotNull @PathParam("paymentid") String paymentID,
                                 @NotNull @QueryParam("clientID") String clientID, @NotNull @QueryParam("clientSecret") String clientSecret) {

    AccessToken accessToken = tokenService.createToken(clientID, clientSecret);
    if(accessToken == null) {
      return Response.status(Status.UNAUTHORIZED).build();
    }
    ExecutePaymentResponse executePaymentResponse = executePaymentService.executePayment(executePaymentRequest, accessToken.getAccessToken(), paymentID);
    return Response.ok(executePaymentResponse).build();
  }


}
