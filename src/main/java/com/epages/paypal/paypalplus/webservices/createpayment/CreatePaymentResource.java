package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.dto.ep6.paymentrequest.PaymentRequest;
import com.epages.paypal.paypalplus.dto.paymentresponse.PaymentResponse;
import com.epages.paypal.paypalplus.token.AccessToken;
import com.epages.paypal.paypalplus.token.AccessTokenService;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("payments/paypalplus")
public class PaymentRequestResource {

  @Inject
  private AccessTokenService tokenService;

  @Inject
  private PaymentRequestService paymentRequestService;


  @POST
  @Path("payment")
  @Produces(MediaType.APPLICATION_JSON)
  public Response createPayment(PaymentRequest paymentRequest, @NotNull @QueryParam("clientID") String clientID,
                                 @NotNull @QueryParam("clientSecret") String clientSecret) {

    AccessToken accessToken = tokenService.createToken(clientID, clientSecret);
    if(accessToken == null) {
      return Response.status(Status.UNAUTHORIZED).build();
    }
    PaymentResponse paymentResponse = paymentRequestService.createPayment(paymentRequest, accessToken.getAccessToken());
    return Response.ok(paymentResponse).build();
  }
}
