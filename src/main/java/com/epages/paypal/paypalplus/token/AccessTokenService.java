/*
 * Declares how an access token is created from a client id and client secret.
 */
package com.epages.paypal.paypalplus.token;

public interface AccessTokenService {

  AccessToken createToken(String clientID, String clientSecret);

}
