/*
 * Obtains PayPal OAuth access tokens for a set of provider credentials, either for the provider
 * itself or on behalf of a merchant. On the first-party path the SDK's OAuthTokenCredential
 * fetches the token. The third-party path uses that credential only for its authorization header,
 * then posts a client-credentials request naming the merchant's client id through the request
 * gateway. Both paths log failures reported by PayPal or the gateway and return null.
 */
package com.epages.paypal.paypalplus.webservices.accesstoken;

import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;
import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.dto.accesstoken.AccessTokenRequest;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGateway;
import com.google.gson.JsonObject;
import com.paypal.base.rest.APIContext;
import com.paypal.base.rest.HttpMethod;
import com.paypal.base.rest.OAuthTokenCredential;
import com.paypal.base.rest.PayPalRESTException;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccessTokenServiceImpl implements AccessTokenService {

  private static final Logger log = LoggerFactory.getLogger(AccessTokenServiceImpl.class);

  private static final String ACCESS_TOKEN_RESOURCE_PATH = "v1/oauth2/token";

  /**
   * Filled with the merchant client id: for id m1 the body becomes
   * grant_type=client_credentials&target_client_id=m1.
   */
  private static final String THIRD_PARTY_PAYLOAD = "grant_type=client_credentials&target_client_id=%s";

  private final PayPalRequestGateway gateway;

  @Inject
  public AccessTokenServiceImpl(PayPalRequestGateway gateway) {
    this.gateway = gateway;
  }

  @Override
  @Nullable
  public String getFirstPartyAccessToken(PayPalPlusCredentials credentials, Map<String, String> payPalSdkConfigMap) {
    String clientID = credentials.getProviderClientId();
    String clientSecret = credentials.getProviderClientSecret();
    try {
      // A PayPalRESTException from the SDK call is logged with its response code and turned into
      // null, which is why the method is marked Nullable.
      return new OAuthTokenCredential(clientID, clientSecret, payPalSdkConfigMap).getAccessToken();
    } catch (PayPalRESTException e) {
      log.error("Token creation failed. ResponseCode: {}, Message: {}", e.getResponsecode(), e.getMessage());
      return null;
    }
  }

  @Override
  @Nullable
  public String getThirdPartyAccessToken(PayPalPlusCredentials credentials, Map<String, String> httpConfiguration) {
    try {
      OAuthTokenCredential credential = new OAuthTokenCredential(credentials.getProviderClientId(),
          credentials.getProviderClientSecret(), httpConfiguration);
      // The provider credentials only authenticate this call; the token it asks for belongs to the
      // merchant named in the payload.
      APIContext apiContext = new APIContext(credential.getAuthorizationHeader());
      apiContext.setConfigurationMap(httpConfiguration);
      apiContext.setHTTPHeaders(new HashMap<String, String>());
      apiContext.setMaskRequestId(true);

      PayPalRequest request = new AccessTokenRequest();
      request.setApiContext(apiContext);
      request.setHttpHeader("Content-Type", "application/x-www-form-urlencoded");
      request.setHttpMethod(HttpMethod.POST);
      request.setTargetResource(ACCESS_TOKEN_RESOURCE_PATH);
      request.setPayload(String.format(THIRD_PARTY_PAYLOAD, credentials.getMerchantClientId()));

      JsonObject token = gateway.executeRequest(request, JsonObject.class);
      // Token type and token are joined by a space, so token_type Bearer and access_token abc give
      // Bearer abc.
      return token.get("token_type").getAsString() + " " + token.get("access_token").getAsString();
    } catch (PayPalRESTException e) {
      log.error("Token creation failed. ResponseCode: {}, Message: {}", e.getResponsecode(), e.getMessage());
      return null;
    } catch (WebServiceException e) {
      log.error("Third party token creation failed. {}", e.getMessage());
      return null;
    }
  }
}
